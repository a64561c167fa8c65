/*
 * Holds a list behind get/set so ListAdapter can wrap and unwrap it.
 */
package com.selrarex.accelerator.manager.config;

import java.util.List;

public interface ListWrapper<T>
{

    List<T> getValue();

    void setValue(List<T> list);

}

/*
 * XmlAdapter converting between a Managers wrapper and its Manager list.
 */
package com.selrarex.accelerator.manager.config;

public class ManagersAdapter
    extends ListAdapter<Managers, Manager>
{

    public ManagersAdapter()
    {
        super(Managers.class);
    }

}

/*
 * No-op getter cached for classes without a usable message property; it always returns null.
 */
package com.selrarex.accelerator.manager.util;

class FooMessageGetter implements MessageGetter {

    @Override
    public String readMessage(Object target) {
        return null;
    }
}

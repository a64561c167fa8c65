/*
 * No-op setter cached for classes without a usable message property; it discards every message.
 */
package com.selrarex.accelerator.manager.util;

class FooMessageTarget implements MessageTarget {

    @Override
    public void handleMessage(Object target, String message) {
    }
}

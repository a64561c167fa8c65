/*
 * Per-class strategy that reads the message text from a target object.
 */
package com.selrarex.accelerator.manager.util;

interface MessageGetter {

    String readMessage(Object target);
}

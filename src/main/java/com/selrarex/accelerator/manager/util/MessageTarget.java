/*
 * Per-class strategy that writes message text into a target object.
 */
package com.selrarex.accelerator.manager.util;

interface MessageTarget {

    void handleMessage(Object target, String message);
}

/*
 * Writes the message by invoking a cached one-String setter on the target.
 */
package com.selrarex.accelerator.manager.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

class PropertyMessageTarget implements MessageTarget {

    private final Method method;

    public PropertyMessageTarget(Method method) {
        this.method = method;
    }

    @Override
    public void handleMessage(Object target, String message) {
        try {
            // A null message is passed straight to the setter. Exceptions thrown by the setter
            // arrive wrapped in InvocationTargetException and, like access failures, are only
            // logged, so callers never learn that the write failed.
            this.method.invoke(target, message);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(PropertyMessageTarget.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(PropertyMessageTarget.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(PropertyMessageTarget.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}

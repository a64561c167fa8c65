/*
 * Reads the message by invoking a cached getter on the target and converting any non-null result
 * to text with toString. Reflection failures are logged and turned into a null result.
 */
package com.selrarex.accelerator.manager.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

class PropertyMessageGetter implements MessageGetter {

    private final Method method;

    public PropertyMessageGetter(Method method) {
        this.method = method;
    }

    @Override
    public String readMessage(Object target) {
        try {
            Object result = this.method.invoke(target);
            // toString gives a String back unchanged and turns any other result into text.
            return result == null ? null : result.toString();
        } catch (IllegalAccessException ex) {
            Logger.getLogger(PropertyMessageGetter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalArgumentException ex) {
            Logger.getLogger(PropertyMessageGetter.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            Logger.getLogger(PropertyMessageGetter.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after a logged failure, so callers see the same null as for an empty
        // property.
        return null;
    }
}

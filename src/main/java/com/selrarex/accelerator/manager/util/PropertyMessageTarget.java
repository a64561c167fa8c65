package com.selrarex.accelerator.manager.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Writes the message through a public setter taking one String.
 */
class PropertyMessageTarget implements MessageTarget {

    private final Method method;

    /**
     * AnnotationHelper checks the single String parameter before construction.
     */
    public PropertyMessageTarget(Method method) {
        this.method = method;
    }

    @Override
    public void handleMessage(Object target, String message) {
        try {
            this.method.invoke(target, message);
        } catch (IllegalAccessException ex) {
        } catch (IllegalArgumentException ex) {
        } catch (InvocationTargetException ex) {
        }
    }
}

/*
 * Reads and writes an object's message text through the property marked with MessageHolder. For
 * each class it finds the property name once and resolves the public get or set method by bean
 * naming. It caches either a reflective accessor or a no-op fallback in concurrent per-class maps,
 * so later calls skip the introspection. Only the shared instance built in the static block has
 * caches, so callers go through instance().
 */
package com.selrarex.accelerator.manager.util;

import com.selrarex.accelerator.manager.parser.MessageHolder;

import java.beans.Introspector;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AnnotationHelper {

    private static Logger logger = Logger.getLogger(AnnotationHelper.class);

    /**
     * A null target is ignored, and for a class with no usable setter the message is silently
     * dropped.
     */
    public void injectMessage(Object target, String message) {
        if (target == null) {
            return;
        }
        Class<?> clazz = target.getClass();
        updateWriteCache(clazz);
        writeCache.get(clazz).handleMessage(target, message);
    }

    /**
     * Returns null for a null target, for a class with no usable getter, or when the getter itself
     * returns null.
     */
    public String outjectMessage(Object target) {
        if (target == null) {
            return null;
        }
        Class<?> clazz = target.getClass();
        updateReadCache(clazz);
        return readCache.get(clazz).readMessage(target);
    }

    /**
     * Every path ends with one cached entry for the class, so a class that failed introspection is
     * never examined again.
     */
    private void updateReadCache(Class<?> clazz) {
        if (readCache.containsKey(clazz)) {
            return;
        }
        try {
            String property = findAnnotatedProperty(clazz);
            if (property != null) {
                // For property "message" this looks up a public getMessage(); a missing method
                // throws, is caught below, and the fallback is cached.
                Method readMethod = clazz.getMethod("get" + property.substring(0, 1).toUpperCase() + property.substring(1));
                if (readMethod != null && readMethod.getParameterTypes().length == 0) {
                    readCache.put(clazz, new PropertyMessageGetter(readMethod));
                    return;
                }
            }
        } catch (Exception ex) {
            logger.warn("Error al introspectar el getter apropiado, se asume no identificado", ex);
        }
        readCache.put(clazz, FOO_MESSAGE_GETTER);
    }

    private void updateWriteCache(Class<?> clazz) {
        if (writeCache.containsKey(clazz)) {
            return;
        }
        try {
            String property = findAnnotatedProperty(clazz);
            if (property != null) {
                // The setter must be public and take exactly one String, e.g. setMessage(String);
                // any other parameter type makes getMethod fail.
                Method writeMethod = clazz.getMethod("set" + property.substring(0, 1).toUpperCase() + property.substring(1), String.class);
                if (writeMethod != null && writeMethod.getParameterTypes().length == 1 && writeMethod.getParameterTypes()[0] == String.class) {
                    writeCache.put(clazz, new PropertyMessageTarget(writeMethod));
                    return;
                }
            }
        } catch (Exception ex) {
            logger.warn("Error al introspectar el setter apropiado, se asume no identificado", ex);
        }
        writeCache.put(clazz, FOO_MESSAGE_TARGET);
    }

    /**
     * Searches the class's own declared fields, then its public methods including inherited ones,
     * then the class annotation. The first annotation found decides, and if it is disabled the
     * search stops with null.
     */
    protected String findAnnotatedProperty(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            MessageHolder holderProperty = field.getAnnotation(MessageHolder.class);
            if (holderProperty != null) {
                if (!holderProperty.enabled()) {
                    return null;
                }
                return field.getName();
            }
        }
        for (Method method : clazz.getMethods()) {
            MessageHolder holderProperty = method.getAnnotation(MessageHolder.class);
            if (holderProperty != null) {
                if (!holderProperty.enabled()) {
                    return null;
                }
                String methodName = method.getName();
                // An annotated getBody or setBody yields "body"; a method named only "get" or
                // "set", or with another prefix, is skipped and the search goes on.
                if (methodName.length() > 3
                        && (methodName.startsWith("get") || methodName.startsWith("set"))) {
                    return Introspector.decapitalize(methodName.substring(3));
                }
            }
        }
        MessageHolder holderProperty = clazz.getAnnotation(MessageHolder.class);
        if (holderProperty != null) {
            if (!holderProperty.enabled()) {
                return null;
            }
            // The class-level value names the property directly; a blank or whitespace-only value
            // counts as no property.
            return StringUtils.trimToNull(holderProperty.value());
        }
        return null;
    }
    public static final AnnotationHelper ANNOTATION_HELPER;
    private static final FooMessageTarget FOO_MESSAGE_TARGET;
    private static final FooMessageGetter FOO_MESSAGE_GETTER;

    static {
        ANNOTATION_HELPER = new AnnotationHelper();
        ANNOTATION_HELPER.writeCache = new ConcurrentHashMap<Class<?>, MessageTarget>();
        ANNOTATION_HELPER.readCache = new ConcurrentHashMap<Class<?>, MessageGetter>();

        FOO_MESSAGE_TARGET = new FooMessageTarget();
        FOO_MESSAGE_GETTER = new FooMessageGetter();
    }

    public static AnnotationHelper instance() {
        return ANNOTATION_HELPER;
    }
    private volatile Map<Class<?>, MessageTarget> writeCache;
    private volatile Map<Class<?>, MessageGetter> readCache;
}

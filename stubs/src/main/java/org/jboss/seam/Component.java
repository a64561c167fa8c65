/*
 * Stand-in for JBoss Seam's Component (a host container that no registry here serves): keeps one
 * instance of each component class for the application.
 */
package org.jboss.seam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Destroy;
import org.jboss.seam.annotations.Unwrap;

public class Component
{

    /**
     * Each instance is kept here until destroyInstances, whatever scope its class declares, unlike
     * Seam, which stores each component in the context that its scope names.
     */
    private static final Map<Class<?>, Object> INSTANCES = new LinkedHashMap<Class<?>, Object>();

    /**
     * Made on the first call (no-argument constructor, then its @Create method) and kept until the
     * application ends; returns what its @Unwrap method returns where it has one.
     */
    public static synchronized Object getInstance(Class<?> clazz)
    {
        Object instance = INSTANCES.get(clazz);
        if (instance == null) {
            try {
                instance = clazz.newInstance();
            }
            catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("No se puede crear el componente " + clazz, ex);
            }
            call(instance, Create.class);
            INSTANCES.put(clazz, instance);
        }
        Method unwrap = find(clazz, Unwrap.class);
        return unwrap == null ? instance : invoke(unwrap, instance);
    }

    /**
     * Calls each instance's @Destroy method and forgets them all.
     */
    public static synchronized void destroyInstances()
    {
        for (Object instance : INSTANCES.values()) {
            call(instance, Destroy.class);
        }
        INSTANCES.clear();
    }

    private static void call(Object instance, Class<? extends Annotation> annotation)
    {
        Method method = find(instance.getClass(), annotation);
        if (method != null) {
            invoke(method, instance);
        }
    }

    private static Method find(Class<?> clazz, Class<? extends Annotation> annotation)
    {
        for (Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                return method;
            }
        }
        return null;
    }

    private static Object invoke(Method method, Object instance)
    {
        try {
            return method.invoke(instance);
        }
        catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Falló " + method, ex);
        }
    }

}

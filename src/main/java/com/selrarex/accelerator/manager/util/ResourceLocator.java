/*
 * Looks a name up on the class path, trying the caller's context class loader first so that code
 * in a container such as a web app finds its own resources.
 */
package com.selrarex.accelerator.manager.util;

import java.net.URL;

/**
 * Finds class-path resources: through the thread context class loader, then this library's own.
 */
public class ResourceLocator {

    /**
     * Returns null when neither class loader has the resource.
     */
    public static URL getResource(String name) {
        URL url = null;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null) {
            url = loader.getResource(name);
        }
        // Also covers a thread that has no context loader, since url is still null at this point.
        if (url == null) {
            url = ResourceLocator.class.getClassLoader().getResource(name);
        }
        return url;
    }
}

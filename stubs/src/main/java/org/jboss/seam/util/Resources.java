/*
 * Stand-in for JBoss Seam's Resources (a host container that no registry here serves).
 */
package org.jboss.seam.util;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;

public class Resources
{

    /**
     * The web application's resource at the path, else the class-path resource of that name.
     */
    public static URL getResource(String path, ServletContext context)
    {
        URL url = null;
        try {
            url = context == null ? null : context.getResource(path);
        }
        catch (MalformedURLException ex) {
            // not a web resource: try the class path
        }
        if (url == null) {
            String name = path.startsWith("/") ? path.substring(1) : path;
            url = Thread.currentThread().getContextClassLoader().getResource(name);
        }
        return url;
    }

}

/*
 * Stand-in for JBoss Seam's ServletLifecycle (a host container that no registry here serves):
 * holds the servlet context of the running application.
 */
package org.jboss.seam.contexts;

import javax.servlet.ServletContext;

import org.jboss.seam.Component;

public class ServletLifecycle
{

    private static ServletContext servletContext;

    /**
     * Only stores the context; Seam's beginApplication also begins the application context.
     */
    public static void beginApplication(ServletContext context)
    {
        servletContext = context;
    }

    /**
     * Destroys the application's components, then forgets the context.
     */
    public static void endApplication()
    {
        Component.destroyInstances();
        servletContext = null;
    }

    public static ServletContext getServletContext()
    {
        return servletContext;
    }

}

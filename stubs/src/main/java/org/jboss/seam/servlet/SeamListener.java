/*
 * Stand-in for JBoss Seam's SeamListener (a host container that no registry here serves): the
 * listener that a web.xml registers to start and end the Seam application.
 */
package org.jboss.seam.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.jboss.seam.contexts.ServletLifecycle;

/**
 * Seam's SeamListener also listens for HTTP sessions and deploys components at start; this one
 * only passes the context on.
 */
public class SeamListener
    implements ServletContextListener
{

    @Override
    public void contextInitialized(ServletContextEvent event)
    {
        ServletLifecycle.beginApplication(event.getServletContext());
    }

    @Override
    public void contextDestroyed(ServletContextEvent event)
    {
        ServletLifecycle.endApplication();
    }

}

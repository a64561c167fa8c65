/*
 * Starts the example web app in embedded Jetty once for the class. It checks both ways the app
 * publishes a ManagerFactory: AcceleratorListener's static reference, which must also be the
 * servlet context attribute manager-factory, and the Seam component ManagerFactoryComponent, which
 * must return the same object on every call. Each factory must run the manager echo.
 */
package com.selrarex.accelerator.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.selrarex.accelerator.manager.example.JettyExample;
import com.selrarex.accelerator.manager.factory.ManagerFactory;
import com.selrarex.accelerator.manager.listener.AcceleratorListener;
import com.selrarex.accelerator.manager.seam.ManagerFactoryComponent;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web app of example/ in Jetty, started by its listeners.
 */
public class WebAppTest {

    private static Server server;

    @BeforeClass
    public static void startJetty() throws Exception {
        server = JettyExample.start();
    }

    @AfterClass
    public static void stopJetty() throws Exception {
        server.stop();
    }

    @Test
    public void acceleratorListenerPublishesTheFactory() {
        ManagerFactory factory = AcceleratorListener.getReference();
        // The cast holds because JettyExample.start sets a WebAppContext as the server's only
        // handler.
        WebAppContext context = (WebAppContext) server.getHandler();

        assertNotNull(factory);
        assertSame(factory, context.getServletContext().getAttribute("manager-factory"));
        assertEquals("hola", factory.execute("echo", "hola"));
    }

    @Test
    public void seamComponentGivesTheFactoryOfWebInf() {
        ManagerFactory factory = ManagerFactoryComponent.instance();

        assertNotNull(factory);
        assertSame(factory, ManagerFactoryComponent.instance());
        assertEquals("hola", factory.execute("echo", "hola"));
    }
}

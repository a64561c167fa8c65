/*
 * Ties a ManagerFactory to the servlet context lifecycle. On start it resolves the path from the
 * context init parameter to a URL and builds the factory from it. It then publishes the factory
 * both in a static field and as a context attribute. On shutdown it closes the factory and removes
 * the attribute. Request events are received but ignored.
 */
package com.selrarex.accelerator.manager.listener;

import com.selrarex.accelerator.manager.factory.ManagerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

import org.apache.log4j.Logger;

public class AcceleratorListener implements ServletContextListener, ServletRequestListener {

    /**
     * Static so that getReference can hand the factory out without a context; it stays null until
     * contextInitialized gets past the URL lookup.
     */
    private static ManagerFactory managerFactory;
    //Configurations
    private static final String CONFIG_URL_PARAMETER = "com.selrarex.accelerator.configURL";
    //Context attributes
    private static final String MANAGER_CONTEXT_ATTRIBUTE = "manager-factory";
    Logger logger = Logger.getLogger(AcceleratorListener.class);

    public static ManagerFactory getReference() {
        return managerFactory;
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        logger.info("Inicializando SIX/Accelerator");
        ServletContext sc = sce.getServletContext();
        String configPath = sc.getInitParameter(CONFIG_URL_PARAMETER);
        URL configURL = null;
        try {
            // Under the servlet API the path must start with "/"; a malformed path ends startup
            // here with no factory built, and contextDestroyed then skips the close.
            configURL = sc.getResource(configPath);
        } catch (MalformedURLException ex) {
            java.util.logging.Logger.getLogger(AcceleratorListener.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }
        managerFactory = ManagerFactory.create(configURL);
        sc.setAttribute(MANAGER_CONTEXT_ATTRIBUTE, managerFactory);
    }

    @Override
    public void requestDestroyed(ServletRequestEvent sre) {
    }

    @Override
    public void requestInitialized(ServletRequestEvent sre) {
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        logger.info("Finalizando SIX/Accelerator");
        if (managerFactory != null) {
            managerFactory.close();
        }
        ServletContext sc = sce.getServletContext();
        sc.removeAttribute(MANAGER_CONTEXT_ATTRIBUTE);
    }
}

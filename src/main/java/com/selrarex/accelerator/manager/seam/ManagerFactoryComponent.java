/*
 * Seam component, created at application startup, that builds a ManagerFactory from an XML
 * resource and closes it when the component is destroyed. getManagerFactory is the unwrap method,
 * so looking the component up by name yields the factory itself rather than this wrapper.
 */
package com.selrarex.accelerator.manager.seam;

import com.selrarex.accelerator.manager.factory.ManagerFactory;

import java.net.URL;

import javax.servlet.ServletContext;

import org.jboss.seam.Component;
import org.jboss.seam.ScopeType;
import org.jboss.seam.annotations.Create;
import org.jboss.seam.annotations.Destroy;
import org.jboss.seam.annotations.Name;
import org.jboss.seam.annotations.Scope;
import org.jboss.seam.annotations.Startup;
import org.jboss.seam.annotations.Unwrap;
import org.jboss.seam.annotations.intercept.BypassInterceptors;
import org.jboss.seam.contexts.ServletLifecycle;
import org.jboss.seam.log.Log;
import org.jboss.seam.log.Logging;
import org.jboss.seam.util.Resources;

@Name("com.selrarex.accelerator.acceleratorFactory")
@Scope(ScopeType.APPLICATION)
@Startup
@BypassInterceptors
public class ManagerFactoryComponent {

    /**
     * Default resource path, resolved against the servlet context.
     */
    public static final String WEB_CONFIG_PATH = "/WEB-INF/accelerator.xml";
    private ManagerFactory managerFactory;
    private String configPath;
    private Log log = Logging.getLog(ManagerFactoryComponent.class);

    @Create
    public void init() {
        log.debug("configPath=#0", configPath);
        // A configured configPath has to be set before init runs, because init reads it only once;
        // with none set, the WEB-INF default is used.
        if (configPath == null) {
            configPath = WEB_CONFIG_PATH;
            log.debug("configPath defaulted to = #0", configPath);
        }
        ServletContext context = ServletLifecycle.getServletContext();
        URL configURL = Resources.getResource(configPath, context);
        managerFactory = ManagerFactory.create(configURL);
    }

    @Destroy
    public void finish() {
        if (managerFactory != null) {
            managerFactory.close();
        }
    }

    @Unwrap
    public ManagerFactory getManagerFactory() {
        return this.managerFactory;
    }

    /**
     * The cast holds because Seam returns the unwrapped ManagerFactory for this component, not the
     * component instance.
     */
    public static ManagerFactory instance() {
        return (ManagerFactory) Component.getInstance(ManagerFactoryComponent.class);
    }

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }
}

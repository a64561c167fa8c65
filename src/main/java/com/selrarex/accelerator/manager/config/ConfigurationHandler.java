/*
 * Reads a ManagerConfig from either a URL or an already open stream.
 */
package com.selrarex.accelerator.manager.config;

import java.io.InputStream;
import java.net.URL;

public interface ConfigurationHandler
{

    ManagerConfig readConfiguration(URL url);

    ManagerConfig readConfiguration(InputStream in);
    
}

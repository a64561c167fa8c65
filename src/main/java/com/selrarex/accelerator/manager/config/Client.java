/*
 * Bean for one client element: JAXB reads its name, class-name and config-file attributes through
 * the annotated getters and sets them with the matching setters, and a field stays null when its
 * attribute is absent.
 */
package com.selrarex.accelerator.manager.config;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A client: its name, the MessageProcessor class and the path of its configuration file.
 */
public class Client
{

    private String name;
    private String className;
    private String configPath;

    @XmlAttribute(name = "name")
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @XmlAttribute(name = "class-name")
    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    @XmlAttribute(name = "config-file")
    public String getConfigPath()
    {
        return configPath;
    }

    public void setConfigPath(String configPath)
    {
        this.configPath = configPath;
    }

}

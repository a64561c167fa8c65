/*
 * Bean for one parser element: JAXB sets its name and class-name, and a Manager's parser-name
 * refers to that name.
 */
package com.selrarex.accelerator.manager.config;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A parser: its name and the class that implements it.
 */
public class Parser
{

    private String name;
    /**
     * Fully qualified class name, which ConfigurationTest compares with
     * GreetingParser.class.getName().
     */
    private String className;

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

}

/*
 * Bean for one manager element, filled by JAXB from its name, parser-name and client-name
 * attributes.
 */
package com.selrarex.accelerator.manager.config;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A manager: its name and the names of the parser and the client it joins.
 */
public class Manager
{

    private String name;
    /**
     * This and clientName hold names, not objects: they match a Parser's or a Client's name.
     * ConfigurationTest shows they can also be built-in names that start with ##, such as
     * ##NOOP_PARSER and ##FAULT_TEST.
     */
    private String parserName;
    private String clientName;

    @XmlAttribute(name = "name")
    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @XmlAttribute(name = "parser-name")
    public String getParserName()
    {
        return parserName;
    }

    public void setParserName(String parserName)
    {
        this.parserName = parserName;
    }

    @XmlAttribute(name = "client-name")
    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

}

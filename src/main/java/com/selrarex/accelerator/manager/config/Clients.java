/*
 * JAXB wrapper for the repeated client elements, so that ClientsAdapter can turn it into a plain
 * List and back. The constructor keeps the list it is given rather than a copy, which
 * ConfigurationTest checks with assertSame.
 */
package com.selrarex.accelerator.manager.config;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Holds the client elements; the no-arg constructor lets JAXB and ClientsAdapter create it,
 * leaving value null.
 */
public class Clients
    implements ListWrapper<Client>
{

    private List<Client> value;

    public Clients()
    {
    }

    public Clients(List<Client> value)
    {
        this.value = value;
    }

    @Override
    @XmlElement(name = "client", type = Client.class)
    public List<Client> getValue()
    {
        return value;
    }

    @Override
    public void setValue(List<Client> value)
    {
        this.value = value;
    }

}

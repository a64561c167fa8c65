/*
 * Root of the configuration tree, holding clients, parsers and managers, each inside its own
 * wrapper object. The XML handler fills it through JAXB from a manager-config root with clients,
 * parsers and managers children, read through the annotated getters. The properties handler builds
 * it with the list constructor.
 */
package com.selrarex.accelerator.manager.config;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "manager-config", namespace = "")
public class ManagerConfig
{

    private Clients clients;
    private Parsers parsers;
    private Managers managers;

    /**
     * JAXB needs this no-argument constructor; it leaves all three wrappers null until the setters
     * run.
     */
    public ManagerConfig()
    {
    }

    public ManagerConfig(List<Client> clients, List<Parser> parsers, List<Manager> managers)
    {
        this.clients = new Clients(clients);
        this.parsers = new Parsers(parsers);
        this.managers = new Managers(managers);
    }

    @XmlElement(name = "clients")
    public Clients getClients()
    {
        return clients;
    }

    public void setClients(Clients clients)
    {
        this.clients = clients;
    }

    @XmlElement(name = "managers")
    public Managers getManagers()
    {
        return managers;
    }

    public void setManagers(Managers managers)
    {
        this.managers = managers;
    }

    @XmlElement(name = "parsers")
    public Parsers getParsers()
    {
        return parsers;
    }

    public void setParsers(Parsers parsers)
    {
        this.parsers = parsers;
    }

}

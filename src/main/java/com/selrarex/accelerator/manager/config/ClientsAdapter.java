/*
 * XmlAdapter converting between a Clients wrapper and a plain Client list.
 */
package com.selrarex.accelerator.manager.config;

public class ClientsAdapter
    extends ListAdapter<Clients, Client>
{

    public ClientsAdapter()
    {
        super(Clients.class);
    }

}

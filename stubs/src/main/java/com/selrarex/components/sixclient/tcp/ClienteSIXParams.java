/*
 * Stand-in for the SIX client library's ClienteSIXParams (outside code that can't be had here):
 * the names of the SIX connection properties.
 */
package com.selrarex.components.sixclient.tcp;

public enum ClienteSIXParams
{

    HOST("six.host"),
    PORT("six.port"),
    /** Socket timeout in milliseconds; optional. */
    TIMEOUT("six.timeout");

    private final String name;

    ClienteSIXParams(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

}

/*
 * Stand-in for the connection pool library's PoolConnectionParams (outside code that can't be had
 * here): the names of the pool properties.
 */
package com.selrarex.pool.util;

public enum PoolConnectionParams
{

    /** Connections lent at once. */
    MAX_ACTIVE("pool.maxActive"),
    /** Milliseconds to wait for a free connection. */
    MAX_WAIT("pool.maxWait");

    private final String name;

    PoolConnectionParams(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

}

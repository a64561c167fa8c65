/*
 * Stand-in for the connection pool library's PoolConnectionException (outside code that can't be
 * had here).
 */
package com.selrarex.pool.exception;

public class PoolConnectionException
    extends Exception
{

    public PoolConnectionException(String message)
    {
        super(message);
    }

}

/*
 * Stand-in for the SIX client library's ClienteSIXConnectionException (outside code that can't be
 * had here).
 */
package com.selrarex.components.sixclient.tcp.exception;

public class ClienteSIXConnectionException
    extends Exception
{

    public ClienteSIXConnectionException(String message)
    {
        super(message);
    }

    public ClienteSIXConnectionException(String message, Throwable cause)
    {
        super(message, cause);
    }

}

/*
 * Stand-in for the SIX client library's Connection (outside code that can't be had here).
 * Only the members that SixMessageProcessor calls.
 */
package com.selrarex.components;

/**
 * One connection to the SIX server.
 */
public interface Connection
{

    /**
     * Sends a request and returns the server's reply.
     */
    Object execute(Object request) throws Exception;

    /**
     * Hands a pooled connection back to its pool; a connection without a pool has nothing to give back.
     */
    void liberar() throws Exception;

}

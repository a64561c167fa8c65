/*
 * Processor that needs no configuration: both init methods and close do nothing, and execute hands
 * back the message it was given, unchanged, without contacting any server.
 */
package com.selrarex.accelerator.manager.connection;

import java.io.InputStream;
import java.net.URL;

public class EchoTestMessageProcessor
    implements MessageProcessor
{

    @Override
    public void init(URL url)
        throws MessageProcessorException, NullPointerException
    {
    }

    @Override
    public void init(InputStream input)
        throws MessageProcessorException, NullPointerException
    {
    }

    @Override
    public String execute(String message)
        throws MessageProcessorException, NullPointerException
    {
        return message;
    }

    @Override
    public void close() throws MessageProcessorException
    {
    }

}

/*
 * Processor whose execute always throws MessageProcessorException with a fixed message, while both
 * init methods and close do nothing, so a caller's failure path can run without any server.
 */
package com.selrarex.accelerator.manager.connection;

import java.io.InputStream;
import java.net.URL;

public class FaultTestMessageProcessor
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
        throw new MessageProcessorException("Fault Test Case");
    }

    @Override
    public void close() throws MessageProcessorException
    {
    }

}

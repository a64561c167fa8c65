/*
 * Unchecked, so callers need no throws clause. ManagerFactoryTest expects it as the cause of the
 * ManagerException that execute throws.
 */
package com.selrarex.accelerator.manager.connection;

/**
 * Unchecked failure of a MessageProcessor: a configuration that can't be read or an exchange with
 * the message server that ends abnormally.
 */
public class MessageProcessorException
    extends RuntimeException
{

    public MessageProcessorException(String message)
    {
        super(message);
    }

    public MessageProcessorException(String message, Throwable cause)
    {
        super(message, cause);
    }

}

/*
 * Base class for message processors. It gives each processor a logger and implements init(URL) by
 * opening the URL and passing the stream to the subclass's init(InputStream), leaving execute and
 * close to subclasses.
 */
package com.selrarex.accelerator.manager.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.log4j.Logger;

public abstract class AbstractMessageProcessor
    implements MessageProcessor
{

    /**
     * getClass() returns the runtime subclass, so log entries carry the concrete processor's name.
     */
    protected Logger logger = Logger.getLogger(getClass());

    /**
     * Inicializa el procesador con los valores especificados
     * en el archivo de configuración
     * <p/>
     * @param url Ruta del archivo de propiedades
     * @throws MessageProcessorException
     * @throws NullPointerException
     */
    @Override
    public void init(URL url) throws MessageProcessorException, NullPointerException
    {
        if (url == null) {
            throw new NullPointerException();
        }

        InputStream input = null;
        try {
            input = url.openStream();
            init(input);
        }
        catch (IOException ex) {
            // Only opening the URL throws IOException here; exceptions from init(InputStream) pass
            // through unchanged.
            throw new MessageProcessorException("La ruta especificada no apunta a un archivo de propiedades válido.", ex);
        }
        finally {
            // The stream is closed whether init succeeds or fails; a failed close is only logged,
            // so it cannot hide the outcome.
            try {
                if (input != null) {
                    input.close();
                }
            }
            catch (IOException ex) {
                logger.warn("No se pudo cerrar el recurso " + url + " validar performance del servidor", ex);
            }
        }
    }

}

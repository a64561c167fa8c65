package com.selrarex.accelerator.manager.connection;

import java.io.Closeable;
import java.io.InputStream;
import java.net.URL;

/**
 * Maneja la conectividad con el servidor de mensajes
 */
public interface MessageProcessor
    extends Closeable
{

    /**
     * Inicializa el <code>MessageProcessor</code> con el archivo de
     * configuración indicado por la URL
     * <p/>
     * @param url URL del archivo de configuracion del recurso
     * <p/>
     * @throws MessageProcessorException Excepción lanzada en caso el recurso no sea válido
     */
    void init(URL url) throws MessageProcessorException, NullPointerException;

    /**
     * Inicializa el <code>MessageProcessor</code> con los valores definidos
     * en el <code>InputStream</code>
     * <p/>
     * @param input Flujo de bytes con los recursos para configurar el <code>MessageProcessor</code>
     * <p/>
     * @throws MessageProcessorException Excepción lanzada al validar el <code>InputStream</code>
     */
    void init(InputStream input) throws MessageProcessorException, NullPointerException;

    /**
     * Envía una trama de mensajes al servidor configurado
     * <p/>
     * @param message Trama de mensajes
     * <p/>
     * @return Respuesta del servidor de mensajes
     * <p/>
     * @throws MessageProcessorException Excepción lanzada en caso se termine de forma anormal
     * la comunicación
     */
    String execute(String message) throws MessageProcessorException, NullPointerException;

    /**
     * Narrows Closeable.close to declare MessageProcessorException, so the processor fits
     * try-with-resources and callers handle one exception type. Implementations may declare less:
     * SixMessageProcessor.close declares none and only destroys its connection factory when pool
     * properties were set.
     */
    @Override
    void close() throws MessageProcessorException;

}

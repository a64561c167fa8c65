package com.selrarex.accelerator.manager.connection;

import com.selrarex.components.Connection;
import com.selrarex.components.sixclient.tcp.ClienteSIXConnectionFactory;
import com.selrarex.components.sixclient.tcp.ClienteSIXExeBean;
import com.selrarex.components.sixclient.tcp.ClienteSIXParams;
import com.selrarex.components.sixclient.tcp.exception.ClienteSIXConnectionException;
import com.selrarex.pool.exception.PoolConnectionException;
import com.selrarex.pool.util.PoolConnectionParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public final class SixMessageProcessor
    extends AbstractMessageProcessor
    implements MessageProcessor
{
    private static final Logger LOGGER = Logger.getLogger(SixMessageProcessor.class);

    /**
     * Filled by the static block from the pool and SIX parameter enums; only these keys are copied
     * out of the general properties.
     */
    private static final String[] POOL_PROPERTY_NAMES;
    private static final String[] SIX_PROPERTY_NAMES;

    private ClienteSIXConnectionFactory factory = null;

    private Properties sixProperties;
    private Properties poolProperties;

    public Properties getPoolProperties()
    {
        return poolProperties;
    }

    public void setPoolProperties(Properties poolProperties)
    {
        this.poolProperties = poolProperties;
    }

    public Properties getSixProperties()
    {
        return sixProperties;
    }

    public void setSixProperties(Properties sixProperties)
    {
        this.sixProperties = sixProperties;
    }

    /**
     * Constructor General
     */
    public SixMessageProcessor()
    {
        super();
    }

    @Override
    public void init(InputStream input)
        throws MessageProcessorException, NullPointerException
    {
        if (null == input) {
            throw new NullPointerException();
        }
        Properties generalProperties = new Properties();
        try {
            generalProperties.load(input);
        }
        catch (IOException ex) {
            throw new MessageProcessorException("Error al inicializar fábrica de conexiones.", ex);
        }

        init(generalProperties);
    }

    public void init(Properties generalProperties)
    {
        Properties six = new Properties();
        transferProperties(generalProperties, six, SIX_PROPERTY_NAMES);

        Properties pool = new Properties();
        transferProperties(generalProperties, pool, POOL_PROPERTY_NAMES);
        // An empty pool set becomes null, so execute skips liberar and close skips destroying the
        // factory.
        if (pool.isEmpty()) {
            pool = null;
        }

        init(six, pool);
    }

    /**
     * Only stores the properties; the factory is created lazily on the first execute, with null
     * pool properties passed through as null.
     */
    public void init(Properties sixProperties, Properties poolProperties)
    {
        if (sixProperties == null) {
            throw new NullPointerException();
        }

        this.sixProperties = sixProperties;
        this.poolProperties = poolProperties;
    }

    /**
     * Constructor. Separa las propiedades de six y del pool a partir de
     * las propiedades generales
     * <p/>
     * @param generalProperties Propiedades generales
     * <p/>
     */
    public SixMessageProcessor(Properties generalProperties)
    {
        init(generalProperties);
    }

    /**
     * Constructor
     * <p/>
     * @param url Ruta del archivo de propiedades
     * <p/>
     * @throws MessageProcessorException
     * <p/>
     */
    public SixMessageProcessor(URL url)
    {
        // Goes through AbstractMessageProcessor.init(URL), which opens the URL, loads it via
        // init(InputStream) and closes it.
        init(url);
    }

    /**
     * Constructor. Guarda las propiedades con las que se creará la
     * fábrica de conexiones
     * <p/>
     * @param sixProperties Propiedades para six
     * @param poolProperties Propiedades para el pool a six
     * <p/>
     * @throws NullPointerException Excepción lanzada cuando el argumento
     * <code>sixProperties</code> es nulo.
     * <p/>
     */
    public SixMessageProcessor(Properties sixProperties, Properties poolProperties)
        throws NullPointerException
    {
        init(sixProperties, poolProperties);
    }

    private Connection getObject()
    {
        // Creation is synchronized so concurrent first calls build one factory; on failure factory
        // stays null and the error is thrown, so the next call retries.
        synchronized (this) {
            if (factory == null) {
                try {
                    factory = ClienteSIXConnectionFactory.createConnectionFactory(sixProperties, poolProperties);
                }
                catch (ClienteSIXConnectionException ex) {
                    LOGGER.error("Error al inicializar el objeto singleton, reintentar una petición al factory para obtener la referencia.", ex);
                    throw new MessageProcessorException(ex.getMessage(), ex);
                }
            }
        }
        // Recupera una conexión del Factory
        try {
            // Connections are requested by thread name, which execute also uses as the bean id.
            return factory.getConnection(Thread.currentThread().getName());
        }
        catch (ClienteSIXConnectionException ex) {
            LOGGER.error("Error al recuperar una conexión a SIX.", ex);
            throw new MessageProcessorException(ex.getMessage(), ex);
        }
    }

    /**
     * Envía una cadena hacia el servidor six
     * <p/>
     * @param message Trama a enviar
     * <p/>
     * @return Trama de respuesta
     * <p/>
     * @throws MessageProcessorException
     * <p/>
     */
    @Override
    public String execute(String message) throws MessageProcessorException
    {
        Connection conn = null;
        try {
            // getObject throws MessageProcessorException with the cause when no connection can be
            // had; the catch below wraps it like any other failure.
            conn = getObject();
            ClienteSIXExeBean bean = new ClienteSIXExeBean();
            bean.setId(Thread.currentThread().getName());
            bean.setTrama(message);
            ClienteSIXExeBean respuesta = (ClienteSIXExeBean) conn.execute(bean);
            return respuesta.getTrama();
        }
        catch (Exception ex) {
            // Every failure is rethrown as MessageProcessorException carrying the cause's message.
            throw new MessageProcessorException(ex.getMessage(), ex);
        }
        finally {
            // Connections are released only when non-empty pool properties were given; without
            // them nothing is released here.
            if (conn != null && poolProperties != null && !poolProperties.isEmpty()) {
                try {
                    conn.liberar();
                }
                catch (Exception ex) {
                    logger().warn("ocurrió un problema al tratar de liberar la conexión", ex);
                }
            }
        }
    }

    @Override
    public void close()
    {
        // Se destruye la fábrica
        if (factory != null && poolProperties != null) {
            // A destroy failure is only logged and the reference is still cleared, so a later
            // execute builds a new factory.
            try {
                factory.destroy();
            }
            catch (PoolConnectionException ex) {
                LOGGER.warn("Ocurrió un error al cerrar el pool a six. " + ex.getMessage(), ex);
            }
            factory = null;
        }
    }

    /**
     * Copies only names present in source; absent names are left out of target rather than set
     * empty.
     */
    private void transferProperties(Properties source, Properties target, String[] names)
    {
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            String value = source.getProperty(name);
            if (value != null) {
                target.put(name, value);
            }
        }
    }

    /**
     * Looks up the logger for the runtime class on every call.
     */
    public Logger logger()
    {
        return Logger.getLogger(getClass());
    }

    static {
        // Runs at class initialization, before any constructor, so the name arrays are ready for
        // init(Properties).
        List<String> poolNames = new ArrayList<String>();
        for (PoolConnectionParams param : PoolConnectionParams.values()) {
            poolNames.add(param.getName());
        }
        POOL_PROPERTY_NAMES = poolNames.toArray(new String[poolNames.size()]);
        List<String> sixNames = new ArrayList<String>();
        for (ClienteSIXParams param : ClienteSIXParams.values()) {
            sixNames.add(param.getName());
        }
        SIX_PROPERTY_NAMES = sixNames.toArray(new String[sixNames.size()]);
    }

}

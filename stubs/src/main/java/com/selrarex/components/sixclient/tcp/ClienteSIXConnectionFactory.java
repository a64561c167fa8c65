/*
 * Stand-in for the SIX client library's ClienteSIXConnectionFactory (outside code that can't be had
 * here). Each exchange opens a TCP socket to six.host:six.port, writes the frame as one line, reads
 * one line back and closes the socket. With pool properties at most pool.maxActive connections are
 * out at once; getConnection waits up to pool.maxWait ms for one and liberar() gives it back.
 */
package com.selrarex.components.sixclient.tcp;

import com.selrarex.components.Connection;
import com.selrarex.components.sixclient.tcp.exception.ClienteSIXConnectionException;
import com.selrarex.pool.exception.PoolConnectionException;
import com.selrarex.pool.util.PoolConnectionParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClienteSIXConnectionFactory
{

    private final String host;
    private final int port;
    private final int timeout;
    /** Null without pool properties. */
    private final Semaphore pool;
    private final long maxWait;
    private volatile boolean destroyed;

    private ClienteSIXConnectionFactory(String host, int port, int timeout, Semaphore pool, long maxWait)
    {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.pool = pool;
        this.maxWait = maxWait;
    }

    /**
     * @param six six.host, six.port and optionally six.timeout
     * @param pool pool.maxActive and pool.maxWait, or null for connections without a pool
     */
    public static ClienteSIXConnectionFactory createConnectionFactory(Properties six, Properties pool)
        throws ClienteSIXConnectionException
    {
        String host = six.getProperty(ClienteSIXParams.HOST.getName());
        if (host == null) {
            throw new ClienteSIXConnectionException("Falta la propiedad " + ClienteSIXParams.HOST.getName());
        }
        int port = number(six, ClienteSIXParams.PORT.getName(), null);
        int timeout = number(six, ClienteSIXParams.TIMEOUT.getName(), "0");
        if (pool == null) {
            return new ClienteSIXConnectionFactory(host, port, timeout, null, 0);
        }
        int maxActive = number(pool, PoolConnectionParams.MAX_ACTIVE.getName(), "8");
        int maxWait = number(pool, PoolConnectionParams.MAX_WAIT.getName(), "0");
        return new ClienteSIXConnectionFactory(host, port, timeout, new Semaphore(maxActive, true), maxWait);
    }

    private static int number(Properties properties, String name, String defaultValue)
        throws ClienteSIXConnectionException
    {
        String value = properties.getProperty(name, defaultValue);
        try {
            return Integer.parseInt(value.trim());
        }
        catch (RuntimeException ex) {
            throw new ClienteSIXConnectionException("Valor no válido para " + name + ": " + value, ex);
        }
    }

    public Connection getConnection(String id) throws ClienteSIXConnectionException
    {
        if (destroyed) {
            throw new ClienteSIXConnectionException("La fábrica de conexiones fue destruida.");
        }
        if (pool != null) {
            try {
                if (!pool.tryAcquire(maxWait, TimeUnit.MILLISECONDS)) {
                    throw new ClienteSIXConnectionException("No hay conexiones libres tras " + maxWait + " ms.");
                }
            }
            catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
                throw new ClienteSIXConnectionException("Interrumpido esperando una conexión.", ex);
            }
        }
        final AtomicBoolean lent = new AtomicBoolean(pool != null);
        return new Connection()
        {
            @Override
            public Object execute(Object request) throws Exception
            {
                ClienteSIXExeBean bean = (ClienteSIXExeBean) request;
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(host, port), timeout);
                    socket.setSoTimeout(timeout);
                    Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                    out.write(bean.getTrama() + "\n");
                    out.flush();
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    String reply = in.readLine();
                    if (reply == null) {
                        throw new ClienteSIXConnectionException("El servidor SIX cerró la conexión sin responder.");
                    }
                    ClienteSIXExeBean response = new ClienteSIXExeBean();
                    response.setId(bean.getId());
                    response.setTrama(reply);
                    return response;
                }
                finally {
                    socket.close();
                }
            }

            @Override
            public void liberar()
            {
                if (lent.getAndSet(false)) {
                    pool.release();
                }
            }
        };
    }

    /**
     * Closes the pool: getConnection fails from then on.
     */
    public void destroy() throws PoolConnectionException
    {
        if (destroyed) {
            throw new PoolConnectionException("El pool ya estaba cerrado.");
        }
        destroyed = true;
    }

}

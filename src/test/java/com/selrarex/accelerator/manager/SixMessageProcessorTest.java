/*
 * Runs real socket exchanges through clients that have no class-name, each set up by a properties
 * file in a temporary folder, against SixServer on a port the system picks. One factory is built
 * for the whole class from an in-memory properties text. It has three clients: plain; pooled, with
 * one connection and a 500 ms wait; and dead, pointing at a port where nothing listens. All tests
 * share this factory, and one test closes it midway and expects the next call to work again.
 */
package com.selrarex.accelerator.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selrarex.accelerator.manager.config.PropertiesConfigurationHandler;
import com.selrarex.accelerator.manager.connection.MessageProcessorException;
import com.selrarex.accelerator.manager.factory.ManagerException;
import com.selrarex.accelerator.manager.factory.ManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sixserver.SixServer;

/**
 * SIX clients with no class-name, each configured by a properties file on disk, against the SIX
 * stand-in server on a free port of 127.0.0.1.
 */
public class SixMessageProcessorTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static ServerSocket server;
    private static ManagerFactory factory;

    @BeforeClass
    public static void startServer() throws IOException {
        server = SixServer.start(0);
        // Binds a free port and releases it at once, which leaves a port number with nothing
        // listening for the dead client.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        // Each call writes one client file and returns its three lines; joined together, they form
        // the whole factory configuration.
        String config = client("plain", "six.port=" + server.getLocalPort())
                + client("pooled", "six.port=" + server.getLocalPort() + "\npool.maxActive=1\npool.maxWait=500")
                + client("dead", "six.port=" + closed.getLocalPort());
        factory = ManagerFactory.create(new PropertiesConfigurationHandler().readConfiguration(
                new ByteArrayInputStream(config.getBytes("UTF-8"))));
    }

    /** Writes the client's properties file and returns its lines and its manager's. */
    private static String client(String name, String properties) throws IOException {
        File file = folder.newFile(name + ".properties");
        Writer out = new FileWriter(file);
        // Host and timeout are the same for every client; each caller adds its port and any pool
        // settings.
        out.write("six.host=127.0.0.1\nsix.timeout=2000\n" + properties + "\n");
        out.close();
        return "client." + name + ".config-file=" + file.getAbsolutePath() + "\n"
                + "manager." + name + ".client-name=" + name + "\n"
                + "manager." + name + ".parser-name=##NOOP_PARSER\n";
    }

    @AfterClass
    public static void stopServer() throws IOException {
        factory.close();
        server.close();
    }

    @Test
    public void sendsFrameAndReturnsReply() {
        assertEquals("trama sin pool", factory.execute("plain", "trama sin pool"));
    }

    @Test
    public void pooledConnectionsAreReleasedAndPoolIsRebuiltAfterClose() {
        // With pool.maxActive=1, the second call gets a connection only if the first one handed it
        // back; otherwise it would wait 500 ms and fail.
        assertEquals("uno", factory.execute("pooled", "uno"));
        assertEquals("dos", factory.execute("pooled", "dos"));

        factory.close();

        // close must not end the pooled client for good: the next call on the same factory has to
        // succeed.
        assertEquals("tres", factory.execute("pooled", "tres"));
    }

    @Test
    public void noServerListeningIsAManagerException() {
        try {
            factory.execute("dead", "nadie");
            fail("nothing listens on that port");
        }
        catch (ManagerException ex) {
            // A refused connection reaches the caller as a ManagerException whose cause is the
            // processor's exception, and it still carries the request.
            assertTrue(ex.getCause() instanceof MessageProcessorException);
            assertEquals("nadie", ex.getRequestMessage());
        }
    }
}

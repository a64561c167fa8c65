/*
 * Drives ManagerFactory from end to end using the resource files accelerator.xml and
 * accelerator.properties. It covers building from a name, URL or stream, executing by manager name
 * or by request class, and the exceptions callers see. Both files name RecordingClient as the
 * client recorder, so a test can cast it out of getClients and check what init received and
 * whether close reached it. The built-in clients ##ECHO_TEST and ##FAULT_TEST and the parser
 * ##NOOP_PARSER are expected in every factory, whatever the source.
 */
package com.selrarex.accelerator.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selrarex.accelerator.manager.GreetingParser.Greeting;
import com.selrarex.accelerator.manager.GreetingParser.Reply;
import com.selrarex.accelerator.manager.connection.EchoTestMessageProcessor;
import com.selrarex.accelerator.manager.connection.MessageProcessorException;
import com.selrarex.accelerator.manager.factory.ManagerException;
import com.selrarex.accelerator.manager.factory.ManagerFactory;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;

public class ManagerFactoryTest {

    /** An echo client that keeps the URL of its config-file and whether it was closed. */
    public static class RecordingClient extends EchoTestMessageProcessor {

        /**
         * Set by init. Tests check that it ends with the other resource file's name, which shows
         * that config-file was resolved to a URL.
         */
        URL config;
        boolean closed;

        @Override
        public void init(URL url) {
            config = url;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static RecordingClient recorder(ManagerFactory factory) {
        // Fails with ClassCastException if the configuration gives recorder a different class.
        return (RecordingClient) factory.getClients().get("recorder");
    }

    @Test
    public void createsFactoryFromEachSourceWithBuiltIns() throws Exception {
        ManagerFactory fromXml = ManagerFactory.create("accelerator.xml");
        ManagerFactory fromProperties = ManagerFactory.create("accelerator.properties");
        ManagerFactory fromUrl = ManagerFactory.create(getClass().getResource("/accelerator.xml"));
        InputStream in = getClass().getResourceAsStream("/accelerator.xml");
        ManagerFactory fromStream = ManagerFactory.create(in);
        // The stream is closed straight after create, so create must already have read everything
        // it needs from it.
        in.close();

        // Each file's recorder points at the other file, so the XML factory's URL ends with
        // /accelerator.properties and the properties factory's URL ends with /accelerator.xml.
        assertTrue(recorder(fromXml).config.toString().endsWith("/accelerator.properties"));
        assertTrue(recorder(fromProperties).config.toString().endsWith("/accelerator.xml"));
        assertEquals(3, fromProperties.getManagers().size());
        for (ManagerFactory factory : new ManagerFactory[] {fromUrl, fromStream}) {
            assertNotNull(factory.getClients().get("##ECHO_TEST"));
            assertNotNull(factory.getClients().get("##FAULT_TEST"));
            assertNotNull(factory.getParsers().get("##NOOP_PARSER"));
            // The manager greet must have its parser linked as an object, not only named.
            assertNotNull(factory.getManagers().get("greet").getParser());
        }
    }

    @Test
    public void executesByNameThroughUserParserAndHoldsRawMessages() {
        ManagerFactory factory = ManagerFactory.create("accelerator.xml");
        Greeting greeting = new Greeting("mundo");

        // execute returns Object, so the result is cast to Reply because greet uses
        // GreetingParser. Both raw messages equal "HOLA|mundo" because the reply frame is the same
        // as the request frame.
        Reply reply = (Reply) factory.execute("greet", greeting);

        assertEquals("mundo", reply.getText());
        assertEquals("HOLA|mundo", greeting.getMessage());
        assertEquals("HOLA|mundo", reply.getMessage());
    }

    @Test
    public void executesByRequestClass() {
        ManagerFactory factory = ManagerFactory.create("accelerator.xml");

        // Only the Greeting is passed; the manager is found from the request's class.
        assertEquals("gente", ((Reply) factory.execute(new Greeting("gente"))).getText());
        try {
            // its manager lost-parser has no parser and is passed over
            ManagerFactory.create("accelerator.properties").execute(Integer.valueOf(1));
            fail("no manager takes an Integer");
        }
        catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void failuresReachTheCaller() {
        ManagerFactory factory = ManagerFactory.create("accelerator.xml");
        try {
            // The String goes out as the request through ##NOOP_PARSER.
            factory.execute("fault", "hola");
            fail("##FAULT_TEST always fails");
        }
        catch (ManagerException ex) {
            assertTrue(ex.getCause() instanceof MessageProcessorException);
            // The exception carries the frame that was sent, here "hola" unchanged, and null for a
            // reply that never came.
            assertEquals("hola", ex.getRequestMessage());
            assertNull(ex.getResponseMessage());
        }
        // An unknown manager name is an argument error, not a ManagerException.
        try {
            factory.execute("nobody", "hola");
            fail("there is no manager nobody");
        }
        catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void managerWhoseClientOrParserIsMissingFailsBeforeSending() {
        ManagerFactory factory = ManagerFactory.create("accelerator.properties");
        for (String name : new String[] {"lost-client", "lost-parser"}) {
            Greeting greeting = new Greeting("x");
            try {
                factory.execute(name, greeting);
                fail(name + " can't run");
            }
            catch (IllegalStateException expected) {
                // Still null: the missing client or parser is found before any request frame is
                // written into the Greeting.
                assertNull(greeting.getMessage());
            }
        }
    }

    @Test
    public void closeClosesEveryClient() {
        ManagerFactory factory = ManagerFactory.create("accelerator.xml");

        factory.close();

        // The factory still returns the same client object after close, so its closed flag can be
        // read.
        assertTrue(recorder(factory).closed);
    }
}

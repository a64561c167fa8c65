package com.selrarex.accelerator.manager.example;

import com.selrarex.accelerator.manager.factory.ManagerException;
import com.selrarex.accelerator.manager.listener.AcceleratorListener;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs the web app of example/ in Jetty, sends a message through a manager and stops:
 * arguments are the manager's name and the message.
 */
public class JettyExample {

    /**
     * Starts the web app on a free port of 127.0.0.1; run from the project's root.
     */
    public static Server start() throws Exception {
        Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
        // example is a path relative to the working directory.
        server.setHandler(new WebAppContext("example", "/"));
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start();
        try {
            // The web app's listener must have set getReference during start. args needs at least
            // two entries, the manager's name and the message.
            System.out.println(AcceleratorListener.getReference().execute(args[0], args[1]));
        } catch (ManagerException ex) {
            // Only ManagerException is printed; any other exception ends main after the server has
            // stopped.
            System.out.println(ex.getMessage() + " (request: " + ex.getRequestMessage()
                    + ", reply: " + ex.getResponseMessage() + ")");
        } finally {
            server.stop();
        }
    }
}

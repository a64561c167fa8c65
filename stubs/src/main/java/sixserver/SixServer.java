/*
 * Stand-in for the SIX message server (a server that can't be had here). It listens on 127.0.0.1,
 * prints each frame it receives and answers it with the same frame, one line each.
 *
 *   java -cp stubs/target/accelerator-stubs-1.0-SNAPSHOT.jar sixserver.SixServer 7000
 */
package sixserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SixServer
{

    public static void main(String[] args) throws IOException
    {
        ServerSocket server = bind(Integer.parseInt(args[0]));
        System.out.println("SIX stand-in listening on 127.0.0.1:" + server.getLocalPort());
        serve(server);
    }

    /**
     * Binds 127.0.0.1 on the port (0 for a free one) and answers on a daemon thread, so it stops
     * when the socket is closed or the JVM ends.
     */
    public static ServerSocket start(int port) throws IOException
    {
        final ServerSocket server = bind(port);
        Thread thread = new Thread("six-server")
        {
            @Override
            public void run()
            {
                serve(server);
            }
        };
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    private static ServerSocket bind(int port) throws IOException
    {
        return new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    private static void serve(ServerSocket server)
    {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String frame = in.readLine();
                System.out.println(frame);
                Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                out.write(frame + "\n");
                out.flush();
            }
            catch (IOException ex) {
                if (!server.isClosed()) {
                    ex.printStackTrace();
                }
            }
        }
    }

}

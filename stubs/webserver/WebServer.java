/*
 * Stand-in for the web servers that MyEdPane asks for, which no machine here can reach. It is
 * reached as a proxy, through Java's http.proxyHost and http.proxyPort settings, and serves
 * stubs/web/HOST/PATH for each host and path asked ("index.html" for a folder).
 */
package webserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;

public class WebServer implements Runnable {

    protected ServerSocket serverSocket;

    protected File root;

    /**
     * Serves the pages under the folder on the port (0 for any free one) of this machine, on a
     * thread of its own.
     */
    public WebServer(int port, File root) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.root = root;
        Thread t = new Thread(this);
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void run() {
        while (true) {
            try (Socket s = serverSocket.accept()) {
                serve(s);
            } catch (Exception e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }

    /**
     * Answers one request, whose target is a whole URL as a proxy is asked, then closes.
     */
    protected void serve(Socket s) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
        URI uri = new URI(in.readLine().split(" ")[1]);
        while (!in.readLine().equals("")) {
            // The headers are not needed.
        }
        File f = new File(new File(root, uri.getHost()), uri.getPath());
        if (f.isDirectory()) {
            f = new File(f, "index.html");
        }
        boolean found = f.isFile() && f.getCanonicalPath().startsWith(root.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(f.toPath()) : "Not found".getBytes();
        OutputStream out = s.getOutputStream();
        out.write(((found ? "HTTP/1.0 200 OK" : "HTTP/1.0 404 Not Found")
                + "\r\nContent-Type: " + (found ? "text/html" : "text/plain")
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                .getBytes());
        out.write(body);
        out.flush();
    }

    /**
     * Arguments: the port (8080 where none is given) and the folder (stubs/web).
     */
    public static void main(String[] args) throws Exception {
        new WebServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/web"));
        Thread.currentThread().join();
    }
}

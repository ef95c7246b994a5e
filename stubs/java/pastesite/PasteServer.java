// Stand-in for the paste site behind Ipsum.data[0], which can't be had here: a loopback file server
// (the JDK's com.sun.net.httpserver) serving the files of one folder. In .html files "{host}" is
// replaced with the server's own address, so the index page's links lead back to it.
package pastesite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PasteServer {

    private final HttpServer server;

    public PasteServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                if (file.getName().endsWith(".html")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("{host}", host())
                            .getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    /** The address of a file in the served folder. */
    public String url(String path) {
        return "http://" + host() + "/" + path;
    }

    private String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }
}

// Stand-in for the ad service's config server: an HTTP server on 127.0.0.1 that answers GET and
// POST on /api/config.php with the JSON of the config file it is given.
// Run: java server.ConfigServer <port> <config file>
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {

    /**
     * Serves the file from the given port (0 picks a free one) until stopped; the file is read at
     * each request.
     */
    public static HttpServer start(int port, String configFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/config.php", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get(configFile));
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            if (exchange.getRequestMethod().equals("GET") || exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/api/config.php");
    }
}

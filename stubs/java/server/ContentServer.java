// Stand-in for the app's content server https://203.0.113.10 (never called here).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the app's content server (https://203.0.113.10 in the code): serves the files under
 * stubs/data/www by path (the data file at /api/YOUR_API_KEY/app/59, wallpapers and media under
 * /static/alien/) on 127.0.0.1, and points the "content.server" property at itself.
 */
public final class ContentServer {
    public static final File ROOT = new File("stubs/data/www");

    private static HttpServer server;
    private static String baseUrl;

    /** Starts the server once on a free port; returns its base URL, also set as "content.server". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty("content.server", baseUrl);
        return baseUrl;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        File file = new File(ROOT, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(ROOT.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", found ? type(file.getName()) : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String type(String name) {
        if (name.endsWith(".jpg")) {
            return "image/jpeg";
        }
        return name.equals("59") ? "application/json" : "application/octet-stream";
    }
}

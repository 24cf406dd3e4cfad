package ussdserver;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's data server, whose address (BaseActivity.BASE_URL) names no host that
 * exists. Bound to 127.0.0.1, it serves GET /version ({"version": N}) and GET /data (the whole
 * file) from a JSON file that it reads on each request, so that an edit shows.
 * Usage: UssdDataServer [PORT [FILE]], PORT being 8080 and FILE stubs/data/ussd.json unless given.
 */
public class UssdDataServer {

    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/version", exchange -> {
            String json = Files.readString(file);
            int version = JsonParser.parseString(json).getAsJsonObject().get("version").getAsInt();
            send(exchange, "{\"version\": " + version + "}");
        });
        server.createContext("/data", exchange -> send(exchange, Files.readString(file)));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/data/ussd.json");
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, file);
        System.out.println("Serving " + file + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}

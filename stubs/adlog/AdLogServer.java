// Stand-in for the app's ad-log server, which can't be had here. It listens on 127.0.0.1, answers
// each GET at the ad-log path with 200 and prints every event: its timestamp and its data decoded
// to JSON. Start it with: java stubs/adlog/AdLogServer.java
package adlog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class AdLogServer {

    // ApiConfig's default base address and ad-log path
    public static final int PORT = 8765;
    public static final String PATH = "/api/ad/log";

    /**
     * Serves on the given port (0 picks a free one) and hands each event's timestamp and JSON to
     * events.
     */
    public static HttpServer start(int port, BiConsumer<String, String> events) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            int status = 405;
            if ("GET".equals(exchange.getRequestMethod())) {
                Map<String, String> params = new HashMap<>();
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
                events.accept(params.get("timestamp"), params.get("data"));
                status = 200;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(PORT, (timestamp, json) -> System.out.println(timestamp + " " + json));
        System.out.println("ad-log stand-in on http://127.0.0.1:" + PORT + PATH);
    }
}

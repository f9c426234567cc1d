package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (see README): answers the home tab's requests from
 * stubs/server/server-data.json by the request's parameter, as {"data": ...}, and records every ad
 * event. A key that the data file lacks is answered 404, a failed request.
 */
public class AppServerStub {

    /** Each ad event received, as "ids|type". */
    public final List<String> adEvents = Collections.synchronizedList(new ArrayList<String>());
    private final JsonObject data;
    private final HttpServer server;

    /** Starts the server on this machine's port, 0 for a free one. */
    public AppServerStub(int port) throws IOException {
        byte[] file = Files.readAllBytes(Paths.get("stubs/server/server-data.json"));
        data = new JsonParser().parse(new String(file, StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        serve("/user/houses", "houses", "userId");
        serve("/dict", "dict", "dictType");
        serve("/ads", "ads", "houseId");
        serve("/shopGroups", "shopGroups", "houseId");
        serve("/property/phones", "phones", "propertyId");
        server.createContext("/ad/event", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = query(exchange);
                adEvents.add(query.get("ids") + "|" + query.get("type"));
                reply(exchange, 200, "{}");
            }
        });
        server.start();
    }

    /** The address to give the app's server setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The JSON text of a table's rows for a key, or null. */
    public String rows(String table, String key) {
        JsonElement rows = data.getAsJsonObject(table).get(key);
        return rows == null ? null : rows.toString();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(String path, final String table, final String parameter) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String rows = rows(table, query(exchange).get(parameter));
                if (rows == null) {
                    reply(exchange, 404, "{}");
                } else {
                    reply(exchange, 200, "{\"data\": " + rows + "}");
                }
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}

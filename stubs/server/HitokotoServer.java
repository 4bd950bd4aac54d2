// Stand-in for the Hitokoto sentence service (a third-party host that can't be had here): a small
// HTTP server on 127.0.0.1 that hands out, at random, one of the sentences a run gave it, of one of
// the types named by the request's c parameters (any type when there are none), as the service's
// JSON. Point the app at it with -Draccoon.hitokoto.base=http://127.0.0.1:port/
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class HitokotoServer {

    private final HttpServer http;
    private final List<Map<String, Object>> sentences = new ArrayList<>();
    private final Random random = new Random();

    private HitokotoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static HitokotoServer start(int port) throws IOException {
        return new HitokotoServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A sentence the service can hand out. */
    public synchronized void add(String type, String hitokoto, String from) {
        // Only id, hitokoto, type and from are set; the real service's answer also carries fields
        // such as uuid and from_who, which this stub never gives.
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", sentences.size() + 1);
        s.put("hitokoto", hitokoto);
        s.put("type", type);
        s.put("from", from);
        sentences.add(s);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        List<String> types = new ArrayList<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("c=")) types.add(URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8));
            }
        }
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> s : sentences) {
            if (types.isEmpty() || types.contains(s.get("type"))) matching.add(s);
        }
        byte[] b = (matching.isEmpty() ? "{\"status\":404,\"message\":\"没有句子\"}"
                : new Gson().toJson(matching.get(random.nextInt(matching.size())))).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(matching.isEmpty() ? 404 : 200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}

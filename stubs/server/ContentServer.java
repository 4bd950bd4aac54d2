// Stand-in for outside hosts that can't be had here (the Seniverse weather API, the RSS feeds a
// user subscribes to, Bing's image archive and its pictures): a small HTTP server on 127.0.0.1 (JDK's com.sun.net.httpserver only) that
// answers each path with what a run put there, and 404 elsewhere. A path put with its query
// ("/a?b=c") answers only that query; one put without answers any.
// Start: java ... server.ContentServer [port]; the app's hosts are pointed at it by settings
// (-Draccoon.seniverse.base=http://127.0.0.1:port for Seniverse, -Draccoon.bing.base=... for Bing,
// -Draccoon.mihoyo.base=... for the game publisher's note, role and token hosts); tests start it with ContentServer.start(0).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ContentServer {

    private final HttpServer http;
    private final Map<String, Object[]> content = new HashMap<>();

    private ContentServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("content server stand-in on " + server.baseUrl());
    }

    /** The base address, with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers the path (with or without its query) with the body, of the content type. */
    public synchronized void put(String path, String contentType, String body) {
        put(path, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the path with the bytes (a picture, for example). */
    public synchronized void put(String path, String contentType, byte[] body) {
        content.put(path, new Object[]{contentType, body});
    }

    /** Answers the path with the status and an empty body. */
    public synchronized void put(String path, int status) {
        content.put(path, new Object[]{"text/plain", new byte[0], status});
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        Object[] answer = query == null ? null : content.get(path + "?" + query);
        if (answer == null) answer = content.get(path);
        byte[] b = answer == null ? "not found".getBytes(StandardCharsets.UTF_8) : (byte[]) answer[1];
        ex.getResponseHeaders().set("Content-Type", answer == null ? "text/plain" : (String) answer[0]);
        ex.sendResponseHeaders(answer == null ? 404 : answer.length > 2 ? (int) answer[2] : 200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}

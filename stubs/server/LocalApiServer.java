// Stand-in for the app's backend (model.api.ApiService's server), which cannot be had: a local HTTP
// server on the loopback address that keeps notices, hot searches, searchable items and exchange rates
// in memory and answers ApiService's paths from them in the {"code","msg","data"} envelope.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalApiServer {
    private final Map<String, Map<String, Object>> notices = new LinkedHashMap<>();
    private final List<String> hot = new ArrayList<>();
    private final List<Map<String, String>> items = new ArrayList<>();
    private final Map<String, Double> rates = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public synchronized void addNotice(String id, String content, long createdAt, int type) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", id);
        notice.put("content", content);
        notice.put("created_at", createdAt);
        notice.put("type", type);
        notice.put("user_read", 0);
        notices.put(id, notice);
    }

    public synchronized void addHotSearch(String word) {
        hot.add(word);
    }

    public synchronized void addItem(String id, String title, String url) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("title", title);
        item.put("url", url);
        items.add(item);
    }

    /** A currency's rate to one US dollar. */
    public synchronized void setRate(String currency, double rate) {
        rates.put(currency, rate);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        Map<String, String> params = parse(post
                ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : exchange.getRequestURI().getRawQuery());
        Object data = null;
        String error = null;
        synchronized (this) {
            if (path.equals("/api/search/hot")) {
                data = new ArrayList<>(hot);
            } else if (path.equals("/api/search") && post) {
                String content = params.get("content");
                if (content != null && !hot.contains(content)) {
                    hot.add(content);
                }
            } else if (path.equals("/api/search")) {
                String keyword = params.getOrDefault("content", "").toLowerCase(Locale.ROOT);
                List<Map<String, String>> hits = new ArrayList<>();
                for (Map<String, String> item : items) {
                    if (item.get("title").toLowerCase(Locale.ROOT).contains(keyword)) {
                        hits.add(item);
                    }
                }
                data = hits;
            } else if (path.equals("/api/notices")) {
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("total", notices.size());
                list.put("lists", new ArrayList<>(notices.values()));
                data = list;
            } else if (path.equals("/api/notices/delete") && post) {
                error = notices.remove(String.valueOf(params.get("id"))) == null ? "no such notice" : null;
            } else if (path.equals("/api/notices/read") && post) {
                Map<String, Object> notice = notices.get(String.valueOf(params.get("id")));
                error = notice == null ? "no such notice" : null;
                if (notice != null) {
                    notice.put("user_read", 1);
                }
            } else if (path.equals("/api/exchange_rate")) {
                data = Map.of("exchange_rate", Map.of("rates", new LinkedHashMap<>(rates)));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", error == null ? 0 : 1);
        envelope.put("msg", error == null ? "success" : error);
        envelope.put("data", data);
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}

// Stand-in for the app's remote backend: one local HTTP server that answers the main API
// (/v1, /v2, /acl, the wallet provider's /api routes), the TMS key host and the bank-list host,
// keeping everything in memory. Used by the start command and by the tests on 127.0.0.1.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A route's work: returns the envelope's data, or a Reply for failures and raw bodies. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) { }

    /** A finished answer: an HTTP code and a JSON body, or bytes with a content type. */
    record Reply(int code, JsonElement json, byte[] bytes, String type) { }

    /** Thrown by failIf; the request then ends as a business failure. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Failure(String message) {
            super(message, null, false, false);
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        byte[] raw = new byte[0];
        String contentType = "";
        JsonObject user;
        Backend b;

        String p(String name) {
            return params.getOrDefault(name, "");
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        long qLong(String name) {
            try {
                return Long.parseLong(q(name));
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        JsonArray arr() {
            return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        }

        /** The caller's business id ("" when the caller has none yet). */
        String biz() {
            return user == null ? "" : s(user, "business");
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();
    final Data data = new Data();
    final String base;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AccountRoutes.register(this);
        SalesRoutes.register(this);
        OrderRoutes.register(this);
        MoneyRoutes.register(this);
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a backend on 127.0.0.1 at the given port (0 takes any free port). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend could not bind port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(Integer.getInteger("backend.port", 8089));
        System.out.println("Stand-in backend listening on " + b.base);
        Thread.currentThread().join();
    }

    // ---- route table ----

    /** Adds a route that needs a known Bearer token, e.g. on("GET /v1/stores/{s}", handler). */
    void on(String spec, Handler h) {
        add(spec, false, h);
    }

    /** Adds a route that answers without a token. */
    void open(String spec, Handler h) {
        add(spec, true, h);
    }

    private void add(String spec, boolean open, Handler h) {
        String[] parts = spec.split(" ", 2);
        List<String> names = new ArrayList<>();
        String path = trim(parts[1]);
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder rx = new StringBuilder();
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        rx.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(parts[0], Pattern.compile(rx.toString(), Pattern.CASE_INSENSITIVE), names, open, h));
    }

    private static String trim(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail("Request failed: " + e);
        }
        byte[] out = reply.bytes() != null ? reply.bytes() : GSON.toJson(reply.json()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.bytes() != null ? reply.type() : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code(), out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.b = this;
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = trim(ex.getRequestURI().getRawPath());
        r.raw = ex.getRequestBody().readAllBytes();
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                r.query.put(decode(k, true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
            }
        }
        if (r.raw.length > 0 && !r.contentType.startsWith("multipart/")) {
            try {
                r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                return fail("Malformed JSON body");
            }
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(r.method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), decode(m.group(i + 1), false));
            }
            Object out;
            synchronized (store) {
                if (!route.open) {
                    r.user = AccountRoutes.userByToken(this, ex.getRequestHeaders().getFirst("Authorization"));
                    if (r.user == null) {
                        return new Reply(401, envelope(false, "Unauthorized: missing or unknown token", null), null, null);
                    }
                }
                try {
                    out = route.handler.handle(r);
                } catch (Failure f) {
                    return fail(f.getMessage());
                }
            }
            return out instanceof Reply ? (Reply) out : new Reply(200, envelope(true, "Successful", toJson(out)), null, null);
        }
        return new Reply(pathKnown ? 405 : 404, envelope(false, "No route for " + r.method + " " + r.path, null), null, null);
    }

    private static String decode(String s, boolean form) {
        return URLDecoder.decode(form ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---- replies ----

    static JsonObject envelope(boolean status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (status) {
            o.add("error", JsonNull.INSTANCE);
        } else {
            JsonObject err = new JsonObject();
            err.addProperty("message", message);
            o.add("error", err);
        }
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A business failure: HTTP 200, status false, the message the app shows, no data. */
    static Reply fail(String message) {
        return new Reply(200, envelope(false, message, null), null, null);
    }

    /** Ends the request with a business failure (HTTP 200, status false) when cond holds. */
    static void failIf(boolean cond, String message) {
        if (cond) {
            throw new Failure(message);
        }
    }

    /** A success with its own message. */
    static Reply ok(Object data, String message) {
        return new Reply(200, envelope(true, message, toJson(data)), null, null);
    }

    /** A body sent as it is, without the envelope (TMS host). */
    static Reply raw(JsonElement body) {
        return new Reply(200, body, null, null);
    }

    static Reply bytes(byte[] body, String type) {
        return new Reply(200, null, body, type);
    }

    static JsonElement toJson(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        if (o instanceof String) {
            return new JsonPrimitive((String) o);
        }
        if (o instanceof Number) {
            return new JsonPrimitive((Number) o);
        }
        if (o instanceof Boolean) {
            return new JsonPrimitive((Boolean) o);
        }
        if (o instanceof List<?>) {
            JsonArray a = new JsonArray();
            ((List<?>) o).forEach(x -> a.add(toJson(x)));
            return a;
        }
        return GSON.toJsonTree(o);
    }

    // ---- JSON helpers shared by the route classes ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            JsonElement e = o == null ? null : o.get(k);
            return e == null || e.isJsonNull() || s(o, k).isEmpty() ? 0.0 : e.getAsDouble();
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) Math.round(d(o, k));
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            if (o != null) {
                o.add(k, a);
            }
            return a;
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonObject()) {
            JsonObject n = new JsonObject();
            if (o != null) {
                o.add(k, n);
            }
            return n;
        }
        return e.getAsJsonObject();
    }

    /** Builds an object from key/value pairs: json("a", 1, "b", "x"). */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            o.add((String) kv[n], toJson(kv[n + 1]));
        }
        return o;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}

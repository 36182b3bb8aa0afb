package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the app's servers (business, feed, sub-page, SSO, PC, orders, game-id exchange),
 * which are not reachable from here. One HTTP server on 127.0.0.1 answers every path the app's
 * Retrofit services call, from the data file (games, pages, modules, users) held in DataStore.
 * The app reaches it through the setting cloud.server.url (see ServerAddressSetting).
 *
 * Start: bash stubs/server/run.sh [port]   (prints "listening on http://127.0.0.1:PORT")
 */
public final class StubServer {

    /** Handler modules, one line each; a module adds its routes to the router. */
    static final List<Consumer<Router>> MODULES = new ArrayList<>(List.of(
            BusinessHandlers::register,
            FeedHandlers::register,
            AccountHandlers::register,
            DnsHandlers::register,
            GameSessionHandlers::register,
            SdkConfigHandlers::register,
            RewardAdHandlers::register,
            CrashHandlers::register
    ));

    private final HttpServer http;
    private final DataStore store;
    private final Router router;

    private StubServer(HttpServer http, DataStore store, Router router) {
        this.http = http;
        this.store = store;
        this.router = router;
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        DataStore store = DataStore.load(dataFile);
        Router router = new Router(store);
        for (Consumer<Router> module : MODULES) {
            module.accept(router);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, store, router);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public DataStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String body;
        byte[] file = null;
        String fileType = "application/octet-stream";
        try {
            Request request = Request.read(exchange);
            Router.Match match = router.find(request.method, request.path);
            if (match == null) {
                status = 404;
                body = "{\"code\":404,\"message\":\"no such path: " + request.path + "\"}";
            } else {
                request.pathParams.putAll(match.params);
                JsonElement answer = match.handler.handle(request);
                status = 200;
                if (answer instanceof FileBody) {
                    file = ((FileBody) answer).bytes;
                    fileType = ((FileBody) answer).type;
                }
                body = file != null ? "" : answer.toString();
            }
        } catch (HttpFailure e) {
            status = e.status;
            body = "{\"code\":" + e.status + ",\"message\":\"" + e.getMessage() + "\"}";
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"code\":500,\"message\":\"" + e + "\"}";
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        String contentType = file != null ? fileType
                : body.startsWith("{") || body.startsWith("[") ? "application/json;charset=utf-8" : "text/plain;charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 18080;
        Path data = Paths.get("stubs/server/data.json");
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) data = Paths.get(args[i + 1]);
        }
        StubServer server = start(port, data);
        System.out.println("listening on " + server.url());
    }

    /** A handler answers with the JSON body of a 200 response, or throws HttpFailure. */
    public interface Handler {
        JsonElement handle(Request request);
    }

    /** A handler's answer that is a file: its bytes are sent as they are, as the given content type. */
    public static final class FileBody extends JsonElement {
        final byte[] bytes;
        final String type;

        public FileBody(byte[] bytes) {
            this(bytes, "application/octet-stream");
        }

        public FileBody(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        @Override
        public JsonElement deepCopy() {
            return this;
        }
    }

    /** A non-200 answer. */
    public static final class HttpFailure extends RuntimeException {
        final int status;

        public HttpFailure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Routes "METHOD path/{param}/..." templates to handlers. */
    public static final class Router {
        private final DataStore store;
        private final List<Object[]> routes = new ArrayList<>();

        Router(DataStore store) {
            this.store = store;
        }

        public DataStore store() {
            return store;
        }

        public void get(String template, Handler handler) {
            routes.add(new Object[]{"GET", split(template), handler});
        }

        public void post(String template, Handler handler) {
            routes.add(new Object[]{"POST", split(template), handler});
        }

        static final class Match {
            final Handler handler;
            final Map<String, String> params;

            Match(Handler handler, Map<String, String> params) {
                this.handler = handler;
                this.params = params;
            }
        }

        Match find(String method, String path) {
            String[] parts = split(path);
            for (Object[] route : routes) {
                if (!route[0].equals(method)) continue;
                String[] template = (String[]) route[1];
                if (template.length != parts.length) continue;
                Map<String, String> params = new LinkedHashMap<>();
                boolean ok = true;
                for (int i = 0; i < parts.length && ok; i++) {
                    if (template[i].startsWith("{") && template[i].endsWith("}")) {
                        params.put(template[i].substring(1, template[i].length() - 1), parts[i]);
                    } else {
                        ok = template[i].equals(parts[i]);
                    }
                }
                if (ok) return new Match((Handler) route[2], params);
            }
            return null;
        }

        private static String[] split(String path) {
            String p = path.startsWith("/") ? path.substring(1) : path;
            if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            return p.isEmpty() ? new String[0] : p.split("/");
        }
    }

    /** One request: path parameters, query, headers, and the body (JSON or form). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final String originalHost;
        /** The caller's address as this server sees it. */
        public final String remoteAddress;
        public final String body;
        public final JsonObject json;
        /** The port this server answered on (where the SDK's node lines point). */
        public int localPort;

        private Request(String method, String path, String rawQuery, String originalHost, String remoteAddress,
                        String body, String contentType) {
            this.method = method;
            this.path = path;
            this.originalHost = originalHost;
            this.remoteAddress = remoteAddress;
            this.body = body;
            parseForm(rawQuery, query);
            JsonObject parsed = null;
            if (contentType != null && contentType.contains("json") && !body.isBlank()) {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) parsed = element.getAsJsonObject();
            } else if (contentType != null && contentType.contains("form") && !contentType.startsWith("multipart/")) {
                parseForm(body, form);
            }
            this.json = parsed == null ? new JsonObject() : parsed;
        }

        static Request read(HttpExchange exchange) throws IOException {
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("X-Original-Host"),
                    exchange.getRemoteAddress().getAddress().getHostAddress(),
                    new String(bytes, StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("Content-Type"));
            request.localPort = exchange.getLocalAddress().getPort();
            return request;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                // The request's own parameters come before the common ones the client appends
                // (userId, token, packageName, ...): the first value of a name counts.
                into.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** A parameter from the path, the query, the JSON body or the form, in that order; null if absent. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return form.get(name);
        }

        public String require(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new HttpFailure(400, "missing " + name);
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            if (value == null || value.isEmpty()) return fallback;
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new HttpFailure(400, "not a number: " + name);
            }
        }
    }
}

// Stands in for the app's own servers (the *.example hosts in the code): one small HTTP server in
// this process, on this machine. network.HttpClientHolder sends `https://<host>.example/<path>` to
// `<setting>/<host>.example/<path>` while the setting it reads (system property
// "easygerman.server") is set; start() sets it. Each part adds its endpoints in registerAll().
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    public static final String SERVER_SETTING = "easygerman.server";

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String body;
        public final Map<String, String> params = new LinkedHashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String host, String path, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.host = host;
            this.path = path;
            this.body = body;
            parse(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        /** A query or form field. */
        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public <T> T json(Class<T> type) {
            return new Gson().fromJson(body, type);
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        private Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response json(Object value) {
            String text = value instanceof String ? (String) value : new Gson().toJson(value);
            return new Response(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(String text) {
            return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response bytes(String type, byte[] body) {
            return new Response(200, type, body);
        }

        public static Response error(int status, String message) {
            return new Response(status, "application/json; charset=utf-8",
                    new Gson().toJson(Map.of("message", message)).getBytes(StandardCharsets.UTF_8));
        }

        /** A refusal that also names its machine-readable code. */
        public static Response error(int status, String message, String errorCode) {
            return new Response(status, "application/json; charset=utf-8",
                    new Gson().toJson(Map.of("message", message, "error_code", errorCode)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String host, method, path;
        final Handler handler;

        Route(String host, String method, String path, Handler handler) {
            this.host = host;
            this.method = method;
            this.path = path;
            this.handler = handler;
        }

        boolean matches(String host, String method, String path) {
            if (!this.host.equals(host) || !(this.method.equals("*") || this.method.equalsIgnoreCase(method))) return false;
            return this.path.endsWith("*") ? path.startsWith(this.path.substring(0, this.path.length() - 1)) : this.path.equals(path);
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    /** The signed-in accounts: remember_token → {user id, name}; the sign-in routes fill it, every part's routes read it. */
    private static final Map<String, Object[]> ACCOUNTS = new ConcurrentHashMap<>();
    private static HttpServer server;

    private StubServer() {
    }

    /** Each part adds its endpoints here, one line each: `<Part>Routes.register();`. */
    private static void registerAll() {
        CoreDataRoutes.register();
        AccountRoutes.register();
        RewardRoutes.register();
        ActivationRoutes.register();
        DictionaryRoutes.register();
        ExamRoutes.register();
        NewsRoutes.register();
        VideoRoutes.register();
        VocabularyRoutes.register();
        PronunciationRoutes.register();
    }

    /**
     * A path ending in "*" matches every path with that prefix; method "*" matches any method.
     * The first matching route answers.
     */
    public static synchronized void route(String host, String method, String path, Handler handler) {
        ROUTES.add(new Route(host, method, path, handler));
    }

    public static void signIn(String token, int userId, String name) {
        ACCOUNTS.put(token, new Object[]{userId, name});
    }

    public static void signOut(String token) {
        ACCOUNTS.remove(token);
    }

    /** The user id behind an Authorization value (with or without "Bearer "), or null when signed out. */
    public static Integer userId(String authorization) {
        Object[] account = authorization == null ? null : ACCOUNTS.get(authorization.replaceFirst("^Bearer ", ""));
        return account == null ? null : (Integer) account[0];
    }

    public static String userName(String authorization) {
        Object[] account = authorization == null ? null : ACCOUNTS.get(authorization.replaceFirst("^Bearer ", ""));
        return account == null ? null : (String) account[1];
    }

    /** Starts the server on a free local port (once) and points the app's hosts at it. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            registerAll();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::serve);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SERVER_SETTING, url);
        return url;
    }

    /**
     * The server is stopped outside the lock: stopping waits for the request in hand, whose route
     * lookup takes the same lock.
     */
    public static void stop() {
        HttpServer running;
        synchronized (StubServer.class) {
            System.clearProperty(SERVER_SETTING);
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
        synchronized (StubServer.class) {
            ROUTES.clear();
            ACCOUNTS.clear();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String raw = exchange.getRequestURI().getPath();
            int slash = raw.indexOf('/', 1);
            String host = slash < 0 ? raw.substring(1) : raw.substring(1, slash);
            String path = slash < 0 ? "/" : raw.substring(slash);
            Request request = new Request(exchange, host, path, read(exchange.getRequestBody()));
            Handler handler = find(host, request.method, path);
            response = handler == null ? Response.error(404, "no endpoint " + request.method + " " + host + path)
                    : handler.handle(request);
        } catch (Exception e) {
            response = Response.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static synchronized Handler find(String host, String method, String path) {
        for (Route route : ROUTES) {
            if (route.matches(host, method, path)) return route.handler;
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}

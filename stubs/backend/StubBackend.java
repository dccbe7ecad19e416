// Stand-in for the app's backend server, which can't be had here: a small HTTP server on
// 127.0.0.1 (the JDK's com.sun.net.httpserver and gson) that keeps its data in memory (Store) and
// serves the routes the app calls. Each area registers its routes from its own file.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubBackend {

    /** One request: the route's path parameters, form fields, multipart text parts and headers. */
    public static final class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String method;
        /** The HTTP status of the answer; a handler may set it, e.g. 401 for refused credentials. */
        public int status = 200;
        /** A JSON body as sent (a request with @Body). */
        public String body;

        public String get(String name) {
            return params.get(name);
        }
    }

    public interface Handler {
        Object handle(Request request, Store store);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.parts = template.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    public final Store store = new Store();
    private HttpServer server;

    public StubBackend() {
        LoginRoutes.register(this);
        ServiceRoutes.register(this);
        DashboardRoutes.register(this);
        TowerRoutes.register(this);
        ExpenseRoutes.register(this);
        MessageRoutes.register(this);
        ChargeRoutes.register(this);
    }

    /** template: route as the app's Retrofit interface writes it, e.g. "get_user_suit/{mobile}". */
    public void get(String template, Handler handler) {
        routes.add(new Route("GET", template, handler));
    }

    public void post(String template, Handler handler) {
        routes.add(new Route("POST", template, handler));
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base URL the app should use. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            String path = exchange.getRequestURI().getRawPath();
            Object result = null;
            Route route = match(request, path);
            if (route == null) {
                status = 404;
                result = error("no route: " + path);
            } else {
                String query = exchange.getRequestURI().getRawQuery();
                if (query != null) parseForm(query, request.params);
                readBody(exchange, request);
                result = route.handler.handle(request, store);
                status = request.status;
            }
            out = (result instanceof String ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "error");
        map.put("message", message);
        return map;
    }

    /** Matches the path's trailing segments against each route, so any base-URL prefix is ignored. */
    private Route match(Request request, String rawPath) {
        List<String> segments = new ArrayList<>();
        for (String s : rawPath.split("/", -1)) segments.add(decode(s));
        while (!segments.isEmpty() && segments.get(0).isEmpty()) segments.remove(0);
        if (!segments.isEmpty() && segments.get(segments.size() - 1).isEmpty()) segments.remove(segments.size() - 1);
        for (int start = 0; start < segments.size(); start++) {
            for (Route route : routes) {
                if (!route.method.equals(request.method)) continue;
                List<String> rest = segments.subList(start, segments.size());
                Map<String, String> found = bind(route, rest);
                if (found != null) {
                    request.params.putAll(found);
                    return route;
                }
            }
        }
        return null;
    }

    private static Map<String, String> bind(Route route, List<String> segments) {
        String[] parts = route.parts;
        int count = parts.length;
        if (count > 0 && parts[count - 1].isEmpty()) count--;
        if (segments.size() != count) return null;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < count; i++) {
            String part = parts[i];
            if (part.startsWith("{") && part.endsWith("}")) {
                found.put(part.substring(1, part.length() - 1), segments.get(i));
            } else if (!part.equals(segments.get(i))) {
                return null;
            }
        }
        return found;
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length == 0) return;
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            Multipart.parse(body, boundary, request.params, request.files);
        } else if (type.startsWith("application/json")) {
            request.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    /** Runs the server on its own: java backend.StubBackend [port] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        String url = new StubBackend().start(port);
        System.out.println("stub backend on " + url);
    }
}

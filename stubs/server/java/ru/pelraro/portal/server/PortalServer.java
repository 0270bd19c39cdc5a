// A small replacement for the app's servers (news/mobs, ad informers, suggest, go history, omicron config,
// stats ping, recommendations, portal NaviData, avatars and plain pages), written from how the app calls
// them. It is not the real service: it answers from the small invented data files in stubs/server/data.
package ru.pelraro.portal.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement server. Start it with {@link #start(int)} (port 0 = any free port), read the port with
 * {@link #port()}, and stop it with {@link #stop()}. It listens on 127.0.0.1 only. Every request is printed
 * to stdout as one line and kept in {@link #requests()}: {@code METHOD /raw/path?rawQuery}, and for a POST
 * a space and the body (line breaks turned into spaces).
 */
public final class PortalServer {
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final PortalData data;
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private final List<Route> routes = new ArrayList<>();

    private PortalServer(int port, PortalData data) throws IOException {
        this.data = data;
        new NewsApi(data).register(this);
        new AdiApi(data).register(this);
        new SearchApi(data).register(this);
        new ClientApi(data).register(this);
        new PortalApi(data).register(this); // last: it holds the catch-all plain pages
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "portal-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts on port (0 = any free port) with the data of stubs/server/data under the working directory. */
    public static PortalServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("portal.server.data", DEFAULT_DATA_DIR)));
    }

    public static PortalServer start(int port, Path dataDir) throws IOException {
        return new PortalServer(port, new PortalData(dataDir));
    }

    /** Usage: PortalServer [port (8089)] [data dir (stubs/server/data)]; runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : System.getProperty("portal.server.data", DEFAULT_DATA_DIR));
        PortalServer server = start(port, dir);
        System.out.println("portal server on http://127.0.0.1:" + server.port() + "/ with data from " + dir.toAbsolutePath());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A copy of the request log, oldest first. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void clearRequests() {
        log.clear();
    }

    /** The data files and what the server stored (push UIDs and settings, history, sessions). */
    public PortalData data() {
        return data;
    }

    // ---- routing -------------------------------------------------------------------------------------

    interface Handler {
        Response handle(Request r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** path is a regular expression over the whole decoded path; its groups are Request.group(i). */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Response res;
        try {
            String method = ex.getRequestMethod();
            String rawPath = collapse(ex.getRequestURI().getRawPath());
            String path = collapse(ex.getRequestURI().getPath());
            String rawQuery = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String line = method + " " + rawPath + (rawQuery != null ? "?" + rawQuery : "")
                    + ("POST".equals(method) || "PUT".equals(method) ? " " + body.replace("\r\n", " ").replace('\n', ' ') : "");
            log.add(line);
            System.out.println(line);
            res = null;
            boolean otherMethod = false;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!m.matches()) continue;
                if (!route.method.equals(method) && !("HEAD".equals(method) && "GET".equals(route.method))) {
                    otherMethod |= !route.path.pattern().equals("/.*"); // the plain-page fallback says 404
                    continue;
                }
                res = route.handler.handle(new Request(ex, method, path, rawQuery, body, m));
                break;
            }
            if (res == null) {
                res = otherMethod ? Response.error(405, "method not allowed") : Response.error(404, "not found: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Response.error(500, String.valueOf(e));
        }
        for (Map.Entry<String, List<String>> h : res.headers.entrySet()) {
            ex.getResponseHeaders().put(h.getKey(), h.getValue());
        }
        if (res.contentType != null) ex.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = res.status == 204 || res.status == 304 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private static String collapse(String path) {
        return path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
    }

    // ---- request and response ------------------------------------------------------------------------

    /** One request: decoded query and form parameters (first value wins), cookies, body, path groups. */
    static final class Request {
        final String method;
        final String path;
        final String body;
        final String base; // http://host:port of this request, for absolute links in answers
        private final HttpExchange ex;
        private final Matcher match;
        private final Map<String, String> query;
        private final Map<String, String> form;
        private final Map<String, String> cookies = new LinkedHashMap<>();

        Request(HttpExchange ex, String method, String path, String rawQuery, String body, Matcher match) {
            this.ex = ex;
            this.method = method;
            this.path = path;
            this.body = body;
            this.match = match;
            this.query = parsePairs(rawQuery);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parsePairs(body) : Collections.<String, String>emptyMap();
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String part : header.split(";")) {
                        int eq = part.indexOf('=');
                        if (eq > 0) cookies.putIfAbsent(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
        }

        String param(String name) {
            return query.get(name);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String form(String name) {
            return form.get(name);
        }

        String cookie(String name) {
            return cookies.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String group(int i) {
            return match.group(i);
        }

        /** Links in the data that start with "/" point at this server, whatever port it runs on. */
        String abs(String url) {
            return url != null && url.startsWith("/") ? base + url : url;
        }

        private static Map<String, String> parsePairs(String raw) {
            Map<String, String> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!key.isEmpty()) out.putIfAbsent(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return out;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return s;
            }
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(Object value) {
            return json(200, value);
        }

        static Response json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Response(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            return json(status, o);
        }

        static Response text(int status, String text) {
            return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response html(int status, String title, String bodyHtml) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                    + escape(title) + "</h1>" + bodyHtml + "</body></html>";
            return new Response(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Response empty(int status) {
            return new Response(status, null, new byte[0]);
        }

        Response header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

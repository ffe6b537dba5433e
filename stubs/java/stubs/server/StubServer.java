// Stand-in: the backends the program calls, on loopback. Each backend's endpoints are in a class of their own
// (stubs.server.<Name>Endpoints, with a static register(StubServer)) and one line in start() below.
// The program's hosts are pointed here through its own environment settings (see README), at BASE_URL.
package stubs.server;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    public static final int PORT = Integer.getInteger("stub.server.port", 18080);
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    /** One request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            body = read(exchange.getRequestBody());
            SEEN.add(this);
        }

        /** The body as a form, for application/x-www-form-urlencoded requests. */
        public Map<String, String> form() {
            return parseForm(body);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(body, type);
        }
    }

    /** A reply other than 200: {"code":status,"message":...} with that HTTP status. */
    public static class Fail extends Exception {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply with a status and headers of its own (a file server's 206 with Content-Range...); its body is sent as it is. */
    public static final class Reply {
        public final int status;
        public final Map<String, String> headers;
        public final byte[] body;

        public Reply(int status, Map<String, String> headers, byte[] body) {
            this.status = status;
            this.headers = headers;
            this.body = body;
        }
    }

    /** A handler returns the object to send as JSON (a String or byte[] is sent as it is, a Reply as it says), or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();
    /** Every request the server has taken, in order. */
    public static final List<Request> SEEN = Collections.synchronizedList(new ArrayList<>());

    /** How many of the requests taken so far had a path ending in {@code pathEnd}. */
    public static int seenCount(String pathEnd) {
        synchronized (SEEN) {
            return (int) SEEN.stream().filter(r -> r.path.endsWith(pathEnd)).count();
        }
    }
    private static StubServer instance;
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts the server once per process, with all the endpoints. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: port " + PORT, e);
            }
            StartEndpoints.register(instance);
            LibEndpoints.register(instance);
            HomeEndpoints.register(instance);
            GooutQuotaEndpoints.register(instance);
            AssistantMeEndpoints.register(instance);
            ImlibEndpoints.register(instance);
            ImContactsEndpoints.register(instance);
            RedPacketEndpoints.register(instance);
            ImChatEndpoints.register(instance);
            TrtcEndpoints.register(instance);
            PayEndpoints.register(instance);
            SlEndpoints.register(instance);
            LansavioEndpoints.register(instance);
            OssEndpoints.register(instance);
            AmapEndpoints.register(instance);
        }
        return instance;
    }

    /** Routes a path (exact, or a prefix ending in '/') to a handler. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        String out;
        byte[] raw = null; // a handler's byte[] is sent as it is
        Map<String, String> headers = Map.of();
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.path);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/") && request.path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        break;
                    }
                }
            }
            if (handler == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"no such path: " + request.path + "\"}";
            } else {
                Object result = handler.handle(request);
                if (result instanceof Reply) {
                    status = ((Reply) result).status;
                    headers = ((Reply) result).headers;
                    result = ((Reply) result).body;
                }
                raw = result instanceof byte[] ? (byte[]) result : null;
                out = result instanceof String ? (String) result : GSON.toJson(result);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(Map.of("code", f.status, "message", f.getMessage()));
        } catch (Exception e) {
            status = 500;
            out = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = raw != null ? raw : out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }
}

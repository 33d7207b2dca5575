package in.wellazo.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server (which cannot be had): a small HTTP server on 127.0.0.1 and a free
 * port. It loads its state from stub-seed.json, answers each request of this part from that state
 * and changes it as the requests do. Encrypted requests are checked against the client key and
 * decrypted; encrypted replies use the app's scheme (StubCrypto). OTPs it issues go to its log, as
 * the SMS would carry them.
 */
public final class StubServer {

    /** One request as the routes see it. */
    public static final class Request {
        public final String path;
        public final Map<String, String> query;
        public final String key;
        /** The body: a JSON string body is unwrapped to its text. */
        public final String body;

        Request(String path, Map<String, String> query, String key, String body) {
            this.path = path;
            this.query = query;
            this.key = key;
            this.body = body;
        }

        public String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        /** The body parsed as a JSON object (an empty object when it is none). */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    /** One reply: an HTTP status and, for 200, the envelope. */
    public static final class Reply {
        final int code;
        final String status;
        final String message;
        final String data;

        private Reply(int code, String status, String message, String data) {
            this.code = code;
            this.status = status;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(String status, String message, String data) {
            return new Reply(200, status, message, data);
        }

        public static Reply http(int code) {
            return new Reply(code, null, null, null);
        }
    }

    /** A request handler; a null reply drops the connection. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private static StubServer shared;

    public final StubState state;
    public final StubCrypto crypto = new StubCrypto();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer() {
        state = StubState.load();
        crypto.configure(state.config.secret, state.config.iv, state.config.clientKey);
        registerRoutes();
    }

    private void registerRoutes() {
        LoginRoutes.register(this);
        DashboardRoutes.register(this);
        TransferRoutes.register(this);
        BillRoutes.register(this);
        ReverseRoutes.register(this);
        ProfileRoutes.register(this);
        AuthRoutes.register(this);
    }

    /** The one server of a test run (started on first use), with the app's ApiUrls pointed at it. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = new StubServer();
            shared.start();
            shared.pointApp();
        }
        return shared;
    }

    public void route(String name, Route route) {
        routes.put(name.toLowerCase(), route);
    }

    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.start();
        log("stub server on " + baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's ApiUrls at this server (the setting that tests and the start use). */
    public void pointApp() {
        com.lanbefen.userContent.ApiUrls.webServicesUrl = baseUrl() + "webservices/";
        com.lanbefen.userContent.ApiUrls.billingUrl = baseUrl() + "billing/";
        com.lanbefen.userContent.ApiUrls.dmrUrl = baseUrl() + "dmr/";
    }

    /** Restores the seed state and the routes (tests call it so that each starts from the same data). */
    public void reset() {
        state.reset();
        registerRoutes();
        synchronized (log) {
            log.clear();
        }
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[stub] " + line);
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Writes an SMS to the log, as the gateway would send it. */
    public void sms(String mobile, String text) {
        log("SMS to " + mobile + ": " + text);
    }

    /** Encrypts a reply text with the app's scheme. */
    public String encrypt(String text) throws Exception {
        return crypto.encrypt(text);
    }

    /** The decrypted body of an encrypted request; null when the client key is wrong. */
    public String decrypted(Request request) throws Exception {
        if (!crypto.keyAccepted(request.key)) {
            return null;
        }
        return crypto.decrypt(request.body);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String raw = readAll(exchange.getRequestBody());
        String body = raw;
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (e.isJsonPrimitive()) {
                body = e.getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: kept as sent
        }
        Request request = new Request(path, query, exchange.getRequestHeaders().getFirst("Key"), body);
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Reply reply;
        Route route = routes.get(name.toLowerCase());
        if (route == null) {
            reply = Reply.http(404);
        } else {
            try {
                reply = route.handle(request);
            } catch (Exception e) {
                log("error " + e);
                reply = Reply.http(500);
            }
        }
        if (reply == null) {
            // A route's null reply drops the connection, as a network failure would.
            exchange.close();
            return;
        }
        byte[] out;
        if (reply.code == 200) {
            Map<String, String> envelope = new LinkedHashMap<>();
            envelope.put("Status", reply.status);
            envelope.put("Message", reply.message == null ? "" : reply.message);
            envelope.put("Data", reply.data == null ? "" : reply.data);
            out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        } else {
            out = ("{\"Status\":\"ERROR\",\"Message\":\"HTTP " + reply.code + "\",\"Data\":\"\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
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

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    static InputStreamReader resource(String name) {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException(name + " not on the class path");
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}

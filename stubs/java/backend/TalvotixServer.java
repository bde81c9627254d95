/*
 * Stand-in for the in-house SDK's backend (its server can't be had here), written for this
 * project from the client's calls: a JSON-RPC 2.0 server on this machine's loopback. It issues
 * JWT-shaped tokens whose iss.id is the client id and which expire after a set time, answers
 * expired (code 3) and revoked (code 5) tokens with a non-2xx error body, serves a context whose
 * features and campaigns come from talvotix-context.json, keeps the analytics events it is sent
 * (store answers false while told to refuse them), and serves the
 * stored features' files with ETags. It verifies purchase records and saves trusted ones against
 * talvotix-purchases.json (the apps it serves with their store credentials, the purchases the store
 * made, the products), answering "OK" or the error codes 10 (app not supported), 15 (invalid
 * purchase), 16 (invalid credentials) and 400. It keeps each client's progress; a client whose
 * token request names the device (androidId) of an earlier client gets tokens whose
 * iss.common_client_id is that client, and its progress is that client's.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TalvotixServer {
    private static final class Token {
        final String clientId;
        long expiresAt;
        boolean revoked;
        String app;
        String commonClientId;

        Token(String clientId, long expiresAt) {
            this.clientId = clientId;
            this.expiresAt = expiresAt;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> methods = new ArrayList<>();
    private final List<String> fileRequests = new ArrayList<>();
    private final Map<String, List<JsonElement>> events = new HashMap<>();
    private long tokenLifetimeMillis = 60 * 60 * 1000L;
    private boolean refuseEvents;
    private final JsonObject known;
    private final Map<String, String> deviceOwners = new HashMap<>();
    private final Map<String, String> progress = new HashMap<>();
    private final List<JsonElement> verified = new ArrayList<>();
    private final List<JsonElement> trusted = new ArrayList<>();

    public TalvotixServer() throws IOException {
        known = JsonParser.parseString(read("talvotix-purchases.json")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handleRpc);
        server.createContext("/files/", this::handleFile);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The methods called so far, in order. */
    public synchronized List<String> methods() {
        return new ArrayList<>(methods);
    }

    /** The stored features' files asked for so far, with the answer's status. */
    public synchronized List<String> fileRequests() {
        return new ArrayList<>(fileRequests);
    }

    /** The events stored so far under the model (the event type's key). */
    public synchronized List<JsonElement> events(String model) {
        return new ArrayList<>(events.getOrDefault(model, List.of()));
    }

    /** The purchase records verified so far. */
    public synchronized List<JsonElement> verified() {
        return new ArrayList<>(verified);
    }

    /** The trusted purchase records saved so far. */
    public synchronized List<JsonElement> trusted() {
        return new ArrayList<>(trusted);
    }

    /** The progress kept for the client, or null. */
    public synchronized String progress(String clientId) {
        return progress.get(clientId);
    }

    public synchronized void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** While set, store answers false and keeps nothing. */
    public synchronized void refuseEvents(boolean refuse) {
        refuseEvents = refuse;
    }

    /** Lets every token issued to the client so far expire now. */
    public synchronized void expireTokens(String clientId) {
        for (Token token : tokens.values()) {
            if (token.clientId.equals(clientId)) token.expiresAt = 0;
        }
    }

    /** Revokes every token issued to the client. */
    public synchronized void revokeTokens(String clientId) {
        for (Token token : tokens.values()) {
            if (token.clientId.equals(clientId)) token.revoked = true;
        }
    }

    public synchronized void putFile(String name, String content) {
        files.put(name, content.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void putFile(String name, byte[] content) {
        files.put(name, content.clone());
    }

    private synchronized void handleRpc(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            request = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String method = request.get("method").getAsString();
        JsonObject params = request.has("params") && request.get("params").isJsonObject()
            ? request.getAsJsonObject("params") : new JsonObject();
        methods.add(method);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String raw = auth == null ? null : auth.startsWith("JWT ") ? auth.substring(4) : auth;
        switch (method) {
            case "getToken": {
                String clientId = params.get("clientId").getAsString();
                String owner = clientId;
                if (params.has("androidId") && !params.get("androidId").isJsonNull()) {
                    owner = deviceOwners.computeIfAbsent(params.get("androidId").getAsString(), k -> clientId);
                }
                String app = params.getAsJsonObject("application").get("name").getAsString();
                reply(exchange, issue(clientId, app, owner.equals(clientId) ? null : owner));
                return;
            }
            case "reissueToken": {
                Token token = tokens.get(raw);
                if (token == null || token.revoked) {
                    error(exchange, 5, "revoked token");
                } else {
                    reply(exchange, issue(token.clientId, token.app, token.commonClientId));
                }
                return;
            }
            case "getContext": {
                if (rejected(exchange, raw)) return;
                String context = read("talvotix-context.json").replace("{base}", baseUrl());
                reply(exchange, JsonParser.parseString(context));
                return;
            }
            case "store": {
                if (rejected(exchange, raw)) return;
                if (refuseEvents) {
                    reply(exchange, false);
                    return;
                }
                List<JsonElement> stored = events.computeIfAbsent(params.get("model").getAsString(), k -> new ArrayList<>());
                params.getAsJsonArray("objects").forEach(stored::add);
                reply(exchange, true);
                return;
            }
            case "verify_purchase":
            case "save_trusted_purchase": {
                if (rejected(exchange, raw)) return;
                JsonObject apps = known.getAsJsonObject("apps");
                String app = tokens.get(raw).app;
                if (!apps.has(app)) {
                    error(exchange, 10, "application " + app + " is not supported");
                } else if (method.equals("save_trusted_purchase")) {
                    if (!params.has("product_id") || !known.getAsJsonArray("trusted_products").contains(params.get("product_id"))) {
                        error(exchange, 400, "unknown product " + params.get("product_id"));
                    } else {
                        trusted.add(params);
                        reply(exchange, "OK");
                    }
                } else if (apps.get(app).getAsString().isEmpty()) {
                    error(exchange, 16, "no store credentials for " + app);
                } else {
                    JsonObject record = params;
                    JsonObject purchase = new JsonObject();
                    for (String key : List.of("object_id", "transaction_id", "purchase_token")) purchase.add(key, record.get(key));
                    if (!known.getAsJsonArray("purchases").contains(purchase)) {
                        error(exchange, 15, "invalid purchase");
                    } else {
                        verified.add(record);
                        reply(exchange, "OK");
                    }
                }
                return;
            }
            case "saveProgress":
            case "getProgress": {
                if (rejected(exchange, raw)) return;
                Token token = tokens.get(raw);
                String owner = token.commonClientId != null ? token.commonClientId : token.clientId;
                if (method.equals("saveProgress")) progress.put(owner, params.get("progress").getAsString());
                JsonObject result = new JsonObject();
                result.addProperty("progress", progress.get(owner));
                reply(exchange, result);
                return;
            }
            default:
                error(exchange, 400, "unexpected method " + method);
        }
    }

    /** Answers an unknown, revoked or expired token with its error; true when it did. */
    private boolean rejected(HttpExchange exchange, String raw) throws IOException {
        Token token = tokens.get(raw);
        if (token == null || token.revoked) {
            error(exchange, 5, "revoked token");
            return true;
        }
        if (System.currentTimeMillis() >= token.expiresAt) {
            error(exchange, 3, "expired token");
            return true;
        }
        return false;
    }

    private String issue(String clientId, String app, String commonClientId) {
        long expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        JsonObject iss = new JsonObject();
        iss.addProperty("id", clientId);
        iss.addProperty("app_name", app);
        if (commonClientId != null) iss.addProperty("common_client_id", commonClientId);
        JsonObject payload = new JsonObject();
        payload.addProperty("jti", UUID.randomUUID().toString());
        payload.add("iss", iss);
        payload.addProperty("exp", expiresAt / 1000);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String token = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + encoder.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".";
        Token issued = new Token(clientId, expiresAt);
        issued.app = app;
        issued.commonClientId = commonClientId;
        tokens.put(token, issued);
        return token;
    }

    private synchronized void handleFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] content = files.get(name);
        if (content == null) {
            fileRequests.add(name + " 404");
            send(exchange, 404, new byte[0]);
            return;
        }
        String etag;
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content)) hex.append(String.format("%02x", b));
            etag = hex.append('"').toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("ETag", etag);
        boolean unchanged = etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"));
        fileRequests.add(name + (unchanged ? " 304" : " 200"));
        if (unchanged) {
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
        } else {
            send(exchange, 200, content);
        }
    }

    private void reply(HttpExchange exchange, Object result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("id", "1");
        body.addProperty("jsonrpc", "2.0");
        body.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        send(exchange, 200, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.addProperty("id", "1");
        body.add("error", error);
        send(exchange, code == 400 ? 400 : 401, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(String resource) throws IOException {
        try (InputStream in = TalvotixServer.class.getClassLoader().getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

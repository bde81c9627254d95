/*
 * Stand-in for the in-house SDK's backend (its server can't be had here), written for this
 * project from the client's calls: a JSON-RPC 2.0 server on this machine's loopback. It issues
 * JWT-shaped tokens whose iss.id is the client id and which expire after a set time, answers
 * expired (code 3) and revoked (code 5) tokens with a non-2xx error body, serves a context whose
 * features come from talvotix-context.json, keeps the analytics events it is sent, and serves the
 * stored features' files with ETags.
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
        final long expiresAt;
        boolean revoked;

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

    public TalvotixServer() throws IOException {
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

    public synchronized void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** Lets every token issued to the client so far expire now. */
    /** While set, store answers false and keeps nothing. */
    public synchronized void refuseEvents(boolean refuse) {
        refuseEvents = refuse;
    }

    public synchronized void expireTokens(String clientId) {
        for (Map.Entry<String, Token> entry : tokens.entrySet()) {
            Token token = entry.getValue();
            if (token.clientId.equals(clientId)) {
                Token expired = new Token(clientId, 0);
                expired.revoked = token.revoked;
                entry.setValue(expired);
            }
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
            case "getToken":
                reply(exchange, issue(params.get("clientId").getAsString()));
                return;
            case "reissueToken": {
                Token token = tokens.get(raw);
                if (token == null || token.revoked) {
                    error(exchange, 5, "revoked token");
                } else {
                    reply(exchange, issue(token.clientId));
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

    private String issue(String clientId) {
        long expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        JsonObject iss = new JsonObject();
        iss.addProperty("id", clientId);
        JsonObject payload = new JsonObject();
        payload.addProperty("jti", UUID.randomUUID().toString());
        payload.add("iss", iss);
        payload.addProperty("exp", expiresAt / 1000);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String token = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + encoder.encodeToString(gson.toJson(payload).getBytes(StandardCharsets.UTF_8)) + ".";
        tokens.put(token, new Token(clientId, expiresAt));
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

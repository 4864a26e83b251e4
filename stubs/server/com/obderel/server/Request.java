/*
 * Part of the stand-in backend (see StubServer): one request as the handlers see it.
 */
package com.obderel.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    public final String host;
    public final String path;
    public final Store store;
    private final StubServer server;
    private final HttpExchange exchange;
    private final Map<String, String> params = new LinkedHashMap<>();
    String cookie;

    Request(StubServer server, Store store, String host, HttpExchange exchange, byte[] body) {
        this.server = server;
        this.store = store;
        this.host = host;
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A query or form parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public Map<String, String> params() {
        return params;
    }

    /**
     * The user who sends this request: by the ticket parameter (the API hosts), the userid parameter
     * (the IoT host), the breed token header, or else, for a call that sends no ticket, the session
     * cookie set at login (a logged-out app sends an empty ticket: a guest).
     */
    public Store.User user() {
        Store.User user = store.userByTicket(param("ticket"));
        if (user == null) {
            user = store.userByTicket(param("userid"));
        }
        if (user == null && header("token") != null) {
            JsonObject token = breedToken();
            user = token == null ? null : store.userByBreedToken(token.get("token").getAsString());
        }
        if (user == null && !has("ticket")) {
            user = store.userByTicket(sessionTicket());
        }
        return user;
    }

    /** The decrypted breed token header: {token, company_id, is_group, is_admin}, or null. */
    public JsonObject breedToken() {
        String header = header("token");
        if (header == null) {
            return null;
        }
        try {
            JsonObject outer = server.gson.fromJson(header, JsonObject.class);
            return server.gson.fromJson(Crypto.decrypt(outer.get("data").getAsString()), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private String sessionTicket() {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String part : line.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && "session".equals(kv[0])) {
                        return kv[1];
                    }
                }
            }
        }
        return "";
    }

    /** Starts a session for the user: the app's cookie jar sends it back on later calls. */
    public void startSession(Store.User user) {
        cookie = "session=" + user.ticket + "; Path=/";
    }

    /** This server's own base URL for the host of this request, for links it hands out. */
    public String baseUrl() {
        return server.baseUrl(host);
    }
}

/*
 * Stand-in for the app's backend servers (the "new"/"old" API host, the breeding host, the FQ host
 * and the IoT host of AppConfig), which can't be had here. One small HTTP server on loopback with one
 * listener per host, keeping what the app sends in memory (Store) and reading what a real server
 * would already hold from data.json beside it. Each area registers its endpoints in its own class.
 */
package com.obderel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** The hosts of AppConfig, by the name that ServerUtils' url_name header gives them. */
    public static final String NEW = "new", OLD = "old", BREED = "breed", FQ = "fq", IOT = "iot";
    private static final String[][] HOSTS = {
            {NEW, "BASE_URL_new"}, {OLD, "BASE_URL_old"}, {BREED, "BASE_URL_breed"}, {FQ, "BASE_URL_FQ"}, {IOT, "BASE_URL_IOT"}};

    /** A handler returns what to send: a String as plain text, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static StubServer running;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, HttpServer> listeners = new LinkedHashMap<>();
    private final Map<String, Map<String, Handler>> routes = new HashMap<>();
    private final File dataFile;
    private Store store;

    public StubServer(File dataFile) {
        this.dataFile = dataFile;
        reset();
        UserApi.register(this);
        ShellApi.register(this);
        SupplyServerApi.register(this);
        VideoApi.register(this);
        PriceApi.register(this);
        IotApi.register(this);
        MessageApi.register(this);
        BreedApiServer.register(this);
        BreedSafetyApi.register(this);
        BreedBenefitApi.register(this);
        PersonalApi.register(this);
    }

    /** The server of this JVM, started on first use; the app's base URL settings point at it. */
    public static synchronized StubServer get() {
        if (running == null) {
            running = new StubServer(new File(System.getProperty("djgj.server.data", "stubs/server/data.json")));
            running.start(0);
            running.pointAppAtThis();
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File(args.length > 0 ? args[0] : "stubs/server/data.json"));
        server.start(Integer.parseInt(System.getProperty("djgj.server.port", "18080")));
        for (String[] host : HOSTS) {
            System.out.println(host[1] + " = " + server.baseUrl(host[0]));
        }
        Thread.currentThread().join();
    }

    /** Starts one listener per host on 127.0.0.1; with port 0 each takes a free port, else port, port+1, … */
    public void start(int firstPort) {
        try {
            int i = 0;
            for (String[] host : HOSTS) {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", firstPort == 0 ? 0 : firstPort + i++), 0);
                final String name = host[0];
                http.createContext("/", exchange -> serve(name, exchange));
                http.start();
                listeners.put(name, http);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public String baseUrl(String host) {
        return "http://127.0.0.1:" + listeners.get(host).getAddress().getPort() + "/";
    }

    /** Sets the system properties that AppConfig reads, so the app calls this server. */
    public void pointAppAtThis() {
        for (String[] host : HOSTS) {
            System.setProperty("djgj." + host[1], baseUrl(host[0]));
        }
    }

    /** Forgets everything the app sent and reads the data file again. */
    public synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            store = new Store(gson.fromJson(reader, JsonObject.class));
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + dataFile, e);
        }
    }

    public synchronized Store store() {
        return store;
    }

    /**
     * Registers an endpoint (a path ending in * matches every path it begins); the "new" host's
     * endpoints also answer on the "old" and "fq" hosts.
     */
    public void route(String host, String path, Handler handler) {
        routes.computeIfAbsent(host, h -> new HashMap<>()).put(path, handler);
    }

    private Handler find(String host, String path) {
        Map<String, Handler> table = routes.get(OLD.equals(host) || FQ.equals(host) ? NEW : host);
        if (table == null) {
            return null;
        }
        Handler handler = table.get(path);
        for (Map.Entry<String, Handler> entry : table.entrySet()) {
            String key = entry.getKey();
            if (handler == null && key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                handler = entry.getValue();
            }
        }
        return handler;
    }

    private void serve(String host, HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Handler handler = find(host, path);
            if (handler == null) {
                status = 404;
                body = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                synchronized (this) {
                    Request request = new Request(this, store, host, exchange, readAll(exchange.getRequestBody()));
                    answer = handler.handle(request);
                    if (request.cookie != null) {
                        exchange.getResponseHeaders().add("Set-Cookie", request.cookie);
                    }
                }
                if (answer instanceof byte[]) {
                    type = "image/png";
                    body = (byte[]) answer;
                } else if (answer instanceof String) {
                    type = "text/plain; charset=utf-8";
                    body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

/*
 * Part of the stand-in backend (see StubServer): what the server keeps for the run. The users live
 * here; each area keeps its own state object (state(Class)), made on first use and dropped on reset.
 * data is the content of data.json, what a real server would already hold.
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class User {
        public int uid;
        public String phone;
        public String password;
        public String ticket;
        /** Bought the breeding management system / the IoT service: only test code sets these. */
        public boolean breedPaid;
        public boolean iotPaid;
        /** The breeding host's token and company of this user. */
        public String breedToken;
        public String companyId = "1";
        public String nickname = "";
        public String realName = "";
        public String area = "";
        public String account = "";
        public String salePhone = "";
        public String cover = "";
        public int score;
        public String lastSignDate = "";
    }

    public final JsonObject data;
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<Class<?>, Object> states = new HashMap<>();
    private int nextId = 1;

    Store(JsonObject data) {
        this.data = data;
    }

    /** The area's state object, made with its no-argument constructor on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(Class<T> type) {
        return (T) states.computeIfAbsent(type, t -> {
            try {
                return t.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A new id, unique in this run. */
    public synchronized int nextId() {
        return nextId++;
    }

    public JsonArray list(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    public synchronized User addUser(String phone, String password) {
        User user = new User();
        user.uid = nextId();
        user.phone = phone;
        user.password = password;
        user.ticket = UUID.randomUUID().toString().replace("-", "");
        user.breedToken = UUID.randomUUID().toString().replace("-", "");
        usersByPhone.put(phone, user);
        return user;
    }

    public synchronized User userByPhone(String phone) {
        return usersByPhone.get(phone);
    }

    public synchronized User userByTicket(String ticket) {
        for (User user : usersByPhone.values()) {
            if (user.ticket.equals(ticket)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByBreedToken(String token) {
        for (User user : usersByPhone.values()) {
            if (user.breedToken.equals(token)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    /** The verification code "sent" by SMS to the phone (the SMS gateway is a host: it is printed). */
    public synchronized String sendSmsCode(String phone) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(phone, code);
        smsSentAt.put(phone, System.currentTimeMillis());
        System.out.println("[stand-in SMS] code for " + phone + ": " + code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** When the last code went to the phone, or 0. */
    public synchronized long smsSentAt(String phone) {
        Long at = smsSentAt.get(phone);
        return at == null ? 0 : at;
    }

    /** Keeps a picture; it is served at the returned path of this server. */
    public synchronized String keepImage(byte[] png) {
        String name = "img/" + nextId() + ".png";
        images.put(name, png);
        return name;
    }

    public synchronized byte[] image(String path) {
        return images.get(path);
    }
}

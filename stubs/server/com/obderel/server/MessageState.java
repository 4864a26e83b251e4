/*
 * Part of the stand-in backend (see StubServer): each user's messages (system, breeding, IoT, ...)
 * with their read state. The home page's unread badge (getMessageNum) counts the unread ones; the
 * message centre lists them and marks them read. A user's list starts as the rows of data.json
 * "messages" (when the file has them), each unread.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageState {

    public static class Message {
        /** The category: 1 system, 20 breeding, 21 IoT. */
        public final int type;
        /** The row as the data file or the test gives it (title, content, create_time, ...). */
        public final JsonObject row;
        public boolean read;

        public Message(int type, JsonObject row) {
            this.type = type;
            this.row = row;
        }
    }

    private final Map<Integer, List<Message>> byUser = new HashMap<>();

    public synchronized List<Message> of(Store store, User user) {
        return byUser.computeIfAbsent(user.uid, u -> {
            List<Message> list = new ArrayList<>();
            for (JsonElement e : store.list("messages")) {
                JsonObject row = e.getAsJsonObject();
                list.add(new Message(row.get("type").getAsInt(), row));
            }
            return list;
        });
    }

    /** The messages the user gets: breeding ("to": "breed") and IoT ("to": "iot") ones only with that service. */
    public synchronized List<Message> visible(Store store, User user) {
        List<Message> list = new ArrayList<>();
        for (Message m : of(store, user)) {
            String to = m.row.has("to") ? m.row.get("to").getAsString() : "";
            if ("breed".equals(to) ? user.breedPaid : !"iot".equals(to) || user.iotPaid) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized int unread(Store store, User user) {
        int n = 0;
        for (Message m : visible(store, user)) {
            n += m.read ? 0 : 1;
        }
        return n;
    }
}

/*
 * Part of the stand-in backend (see StubServer): the supply posts of this run (SupplyServerApi).
 * The posts the data file's "supply" key holds are copied in on first use; the app's new posts and
 * edits and the view counts live here until reset.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SupplyState {

    public static class Post {
        public int id;
        /** The phone of the user who published it. */
        public String owner;
        /** "1" chicken, "2" eggs. */
        public String type;
        public List<String> pictures = new ArrayList<>();
        public String createTime;
        public int views;
        /** Every other field as sent: title, price, unit, phone, address, lat, lon, farm_*, and the type's own. */
        public final Map<String, String> fields = new LinkedHashMap<>();

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    private final List<Post> posts = new ArrayList<>();
    private boolean loaded;
    private int nextId;

    /** All posts, newest first (live). */
    public synchronized List<Post> posts(Store store) {
        if (!loaded) {
            loaded = true;
            for (JsonElement e : store.data.getAsJsonObject("supply").getAsJsonArray("posts")) {
                JsonObject row = e.getAsJsonObject();
                Post post = new Post();
                for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                    String name = field.getKey();
                    if ("id".equals(name)) {
                        post.id = field.getValue().getAsInt();
                    } else if ("owner".equals(name)) {
                        post.owner = field.getValue().getAsString();
                    } else if ("type".equals(name)) {
                        post.type = field.getValue().getAsString();
                    } else if ("pictures".equals(name)) {
                        for (JsonElement picture : field.getValue().getAsJsonArray()) {
                            post.pictures.add(picture.getAsString());
                        }
                    } else if ("create_time".equals(name)) {
                        post.createTime = field.getValue().getAsString();
                    } else if ("view".equals(name)) {
                        post.views = field.getValue().getAsInt();
                    } else {
                        post.fields.put(name, field.getValue().getAsString());
                    }
                }
                posts.add(post);
                nextId = Math.max(nextId, post.id);
            }
            posts.sort((a, b) -> b.createTime.compareTo(a.createTime));
        }
        return posts;
    }

    public synchronized Post post(Store store, String id) {
        for (Post post : posts(store)) {
            if (String.valueOf(post.id).equals(id)) {
                return post;
            }
        }
        return null;
    }

    /** Puts a new post on top, with the next id. */
    public synchronized Post add(Store store, Post post) {
        posts(store).add(0, post);
        post.id = ++nextId;
        return post;
    }
}

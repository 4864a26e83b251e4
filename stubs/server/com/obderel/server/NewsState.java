/*
 * Part of the stand-in backend (see StubServer): the news articles of data.json ("news") as the
 * server hands them out, and each user's favourites and likes of them. The home feed, the news by
 * tag and the personal centre's collected articles all read and change this one state.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsState {

    /** Article ids each user has favourited / liked, in the order they were added. */
    private final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    private final Map<Integer, Set<Integer>> praises = new HashMap<>();

    public synchronized Set<Integer> favorites(User user) {
        return favorites.computeIfAbsent(user.uid, u -> new LinkedHashSet<>());
    }

    public synchronized Set<Integer> praises(User user) {
        return praises.computeIfAbsent(user.uid, u -> new LinkedHashSet<>());
    }

    /** The count the data file gives plus one for each user who favourited / liked the article. */
    public synchronized int favoriteCount(JsonObject article) {
        return article.get("favorite_count").getAsInt() + holders(favorites, article);
    }

    public synchronized int praiseCount(JsonObject article) {
        return article.get("praise_count").getAsInt() + holders(praises, article);
    }

    private static int holders(Map<Integer, Set<Integer>> sets, JsonObject article) {
        int id = article.get("cms_id").getAsInt(), n = 0;
        for (Set<Integer> set : sets.values()) {
            n += set.contains(id) ? 1 : 0;
        }
        return n;
    }

    /** All articles of the data file. */
    public static List<JsonObject> articles(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("news")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public static JsonObject article(Store store, int id) {
        for (JsonObject article : articles(store)) {
            if (article.get("cms_id").getAsInt() == id) {
                return article;
            }
        }
        return null;
    }

    /** The article as a NewsItemBean, with the counts and the flags of the user (null: a guest). */
    public Map<String, Object> item(Request r, JsonObject a, User user) {
        int id = a.get("cms_id").getAsInt();
        Map<String, Object> item = new java.util.LinkedHashMap<>();
        item.put("cms_id", id);
        item.put("cms_title", a.get("cms_title").getAsString());
        item.put("cms_pic", ShellApi.picture(r, a.get("cms_pic").getAsString()));
        item.put("create_time", a.get("create_time").getAsString());
        item.put("description", a.get("description").getAsString());
        item.put("view", a.get("view").getAsInt());
        item.put("author", a.get("author").getAsString());
        item.put("video_url", a.get("video_url").getAsString());
        item.put("is_top", a.get("is_top").getAsInt());
        item.put("is_ad", a.get("is_ad").getAsInt());
        item.put("praise_count", praiseCount(a));
        item.put("favorite_count", favoriteCount(a));
        item.put("is_favorite", user != null && favorites(user).contains(id) ? 1 : 0);
        item.put("is_praises", user != null && praises(user).contains(id) ? 1 : 0);
        item.put("url", r.baseUrl() + ShellApi.ARTICLE_PAGE);
        List<String> images = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("content_img")) {
            images.add(ShellApi.picture(r, e.getAsString()));
        }
        item.put("content_img", images);
        return item;
    }
}

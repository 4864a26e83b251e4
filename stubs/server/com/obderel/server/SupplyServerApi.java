/*
 * Part of the stand-in backend (see StubServer): the supply-and-demand calls of the app's SupplyApi.
 * Posts (SupplyState) are listed newest first in pages of the data file's "supply.page_size", with the
 * distance from the caller's coordinates; the detail counts a view; addSupplyComment creates or edits
 * the caller's post; getLatLng finds an address in the data file's "supply.regions". Favourites are
 * the personal centre's (PersonalApi, PersonalState).
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;
import com.obderel.server.SupplyState.Post;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SupplyServerApi {

    private static final String[] COMMON = {"title", "price", "unit", "phone", "address", "lat", "lon", "farm_name", "farm_content"};
    private static final String[] CHICKEN = {"day_old", "in_date", "in_num", "hand_num", "feeds", "out_date", "immune"};
    private static final String[] EGG = {"egg_color", "egg_weight", "pro_date", "stock"};

    private SupplyServerApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v1/supply/getSupplyCommentList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Post post : Reply.page(state(r).posts(r.store), r.intParam("page", 1), pageSize(r))) {
                Map<String, Object> row = listRow(post);
                row.put("create_time", post.createTime);
                row.put("distance", distance(r, post));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route(n, "api/v1/supply/getUserSupplyCommentList", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            List<Post> own = new ArrayList<>();
            for (Post post : state(r).posts(r.store)) {
                if (user.phone.equals(post.owner)) {
                    own.add(post);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Post post : Reply.page(own, r.intParam("page", 1), pageSize(r))) {
                rows.add(listRow(post));
            }
            return Reply.ok(rows);
        });
        server.route(n, "api/v1/supply/getSupplyCommentDetail", r -> {
            Post post = state(r).post(r.store, r.param("id"));
            if (post == null) {
                return Reply.fail("4004", "该供求信息不存在");
            }
            post.views++;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pictures", post.pictures);
            data.put("create_time", post.createTime);
            data.put("view", String.valueOf(post.views));
            data.put("distance", distance(r, post));
            for (String name : COMMON) {
                data.put(name, post.get(name));
            }
            for (String name : "2".equals(post.type) ? EGG : CHICKEN) {
                data.put(name, post.get(name));
            }
            data.put("isfavorite", r.store.state(PersonalState.class).supplyCollected(r.user(), String.valueOf(post.id)) ? "1" : "0");
            return Reply.ok(data);
        });
        server.route(n, "api/v1/supply/addSupplyComment", SupplyServerApi::addSupplyComment);
        server.route(n, "api/v1/search/getLatLng", r -> {
            JsonObject found = null;
            String address = r.param("address");
            for (JsonElement e : r.store.data.getAsJsonObject("supply").getAsJsonArray("regions")) {
                JsonObject region = e.getAsJsonObject();
                String name = region.get("province").getAsString() + region.get("city").getAsString()
                        + (region.has("district") ? region.get("district").getAsString() : "");
                if (address.startsWith(name) && (found == null || !found.has("district"))) {
                    found = region;
                }
            }
            if (found == null) {
                return Reply.fail("4004", "未找到该地址");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lat", found.get("lat").getAsString());
            data.put("lon", found.get("lon").getAsString());
            return Reply.ok(data);
        });
    }

    private static Object addSupplyComment(Request r) {
        User user = r.user();
        if (user == null) {
            return Reply.fail("4005", "请先登录");
        }
        String type = r.param("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("4001", "供求类型错误");
        }
        if (r.param("title").trim().isEmpty() || r.param("phone").trim().isEmpty()) {
            return Reply.fail("4001", "请填写标题和联系电话");
        }
        Post post;
        synchronized (state(r)) {
            if (r.param("id").isEmpty()) {
                post = new Post();
                post.owner = user.phone;
                post.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                state(r).add(r.store, post);
            } else {
                post = state(r).post(r.store, r.param("id"));
                if (post == null) {
                    return Reply.fail("4004", "该供求信息不存在");
                }
                if (!user.phone.equals(post.owner)) {
                    return Reply.fail("4003", "只能修改自己发布的信息");
                }
            }
            post.type = type;
            post.pictures.clear();
            for (String picture : r.param("pictures").split(",")) {
                if (!picture.trim().isEmpty()) {
                    post.pictures.add(picture.trim());
                }
            }
            post.fields.clear();
            for (String name : COMMON) {
                post.fields.put(name, r.param(name));
            }
            for (String name : "2".equals(type) ? EGG : CHICKEN) {
                post.fields.put(name, r.param(name));
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("msg", r.param("id").isEmpty() ? "发布成功" : "修改成功");
        return reply;
    }

    /**
     * The post as a MySupplyCollectBean row (sup_id, type, pictures, title, price, unit), or null:
     * what the personal centre shows of a collected supply.
     */
    static Map<String, Object> collectRow(Request r, String supId) {
        Post post = state(r).post(r.store, supId);
        if (post == null) {
            return null;
        }
        Map<String, Object> row = listRow(post);
        row.remove("id");
        row.put("sup_id", String.valueOf(post.id));
        return row;
    }

    private static Map<String, Object> listRow(Post post) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(post.id));
        row.put("type", post.type);
        row.put("title", post.get("title"));
        row.put("pictures", post.pictures);
        row.put("price", post.get("price"));
        row.put("unit", post.get("unit"));
        return row;
    }

    /** Great-circle distance from the caller's lat/lon to the post, "850m" or "3.2km"; "" when either is unknown. */
    private static String distance(Request r, Post post) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(r.param("lat")));
            double lon1 = Math.toRadians(Double.parseDouble(r.param("lon")));
            double lat2 = Math.toRadians(Double.parseDouble(post.get("lat")));
            double lon2 = Math.toRadians(Double.parseDouble(post.get("lon")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            double meters = 2 * 6371000 * Math.asin(Math.sqrt(h));
            return meters < 1000 ? Math.round(meters) + "m" : String.format(Locale.ROOT, "%.1fkm", meters / 1000);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static int pageSize(Request r) {
        return r.store.data.getAsJsonObject("supply").get("page_size").getAsInt();
    }

    private static SupplyState state(Request r) {
        return r.store.state(SupplyState.class);
    }
}

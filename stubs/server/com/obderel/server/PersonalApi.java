/*
 * Part of the stand-in backend (see StubServer): the personal centre's calls. Feedback, the user's
 * collections (the lists of what other areas keep, and the supply favourites, kept here), invitations
 * with their prizes, claims and shipping, and shipping addresses. The data file's "personal" key holds
 * the collection kinds, the prizes, who invited whom (they sign up on the shared web page) and the
 * claims made before (with their shipping progress); PersonalState holds what the app sends.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.PersonalState.Address;
import com.obderel.server.PersonalState.Claim;
import com.obderel.server.Store.User;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PersonalApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PersonalApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v1/FeedBack/feedBack", PersonalApi::feedBack);
        server.route(n, "api/v1/news/getCollectionConfigList", PersonalApi::collectionConfig);
        server.route(n, "api/v1/search/newsCollect", r -> withUser(r, user -> Reply.ok(collectedNews(r, user))));
        server.route(n, "api/v1/search/videoCollect", r -> withUser(r, user -> Reply.ok(collectedVideos(r, user))));
        server.route(n, "api/v1/search/supplyCollect", r -> withUser(r, user -> Reply.ok(collectedSupplies(r, user))));
        server.route(n, "api/v1/supply/addSupplyCollect", r -> collectSupply(r, true));
        server.route(n, "api/v1/supply/delSupplyCollect", r -> collectSupply(r, false));
        server.route(n, "api/v3/getInvitePrizeList", r -> withUser(r, user -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("has_invite_num", String.valueOf(invitees(r, user).size()));
            List<Object> prizes = new ArrayList<>();
            for (JsonObject prize : prizes(r)) {
                JsonObject row = prize.deepCopy();
                row.remove("points");
                prizes.add(row);
            }
            data.put("prizeList", prizes);
            return Reply.ok(data);
        }));
        server.route(n, "api/v3/getHasReceive", r -> withUser(r, user -> {
            List<Object> receive = new ArrayList<>();
            for (Claim claim : claims(r)) {
                receive.add(row("phone", claim.phone, "name", prize(r, claim.prizeId).get("prize_name").getAsString()));
            }
            List<Object> invite = new ArrayList<>();
            for (JsonObject invitee : invitees(r, user)) {
                invite.add(row("username", invitee.get("username").getAsString(), "mobile_phone", invitee.get("mobile_phone").getAsString()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("receive", receive);
            data.put("invite", invite);
            return Reply.ok(data);
        }));
        server.route(n, "api/v3/shareRegister", r -> withUser(r, user ->
                Reply.ok(personal(r).get("register_url").getAsString() + String.format("DJ%06d", user.uid))));
        server.route(n, "api/v3/receive", PersonalApi::receive);
        server.route(n, "api/v3/userHasReceive", r -> withUser(r, user -> {
            List<Object> rows = new ArrayList<>();
            for (Claim claim : claims(r)) {
                if (claim.phone.equals(user.phone)) {
                    JsonObject prize = prize(r, claim.prizeId);
                    Map<String, Object> row = row("id", claim.id, "image_path", prize.get("image_path").getAsString());
                    row.put("prize_name", prize.get("prize_name").getAsString());
                    row.put("invite_num", prize.get("invite_num").getAsString());
                    row.put("create_time", claim.createTime);
                    row.put("type", prize.get("type").getAsString());
                    rows.add(row);
                }
            }
            return Reply.ok(rows);
        }));
        server.route(n, "api/v3/getLogistics", r -> withUser(r, user -> {
            Claim claim = claim(r, user, r.param("order_number"));
            if (claim == null || "1".equals(prize(r, claim.prizeId).get("type").getAsString())) {
                return Reply.fail("4004", "没有该订单的物流信息");
            }
            Map<String, Object> data = row("status", claim.status, "post_company", claim.postCompany);
            data.put("courier_num", claim.courierNum);
            data.put("pathinfo", claim.pathinfo);
            return Reply.ok(data);
        }));
        server.route(n, "api/v3/getPrizeDetail", r -> withUser(r, user -> {
            Claim claim = claim(r, user, r.param("id"));
            if (claim == null) {
                return Reply.fail("4004", "没有该领取记录");
            }
            List<Object> rows = new ArrayList<>();
            for (Claim c : claims(r)) {
                if (c.phone.equals(user.phone) && c.prizeId.equals(claim.prizeId)) {
                    rows.add(row("create_time", c.createTime));
                }
            }
            return Reply.ok(rows);
        }));
        server.route(n, "api/v1/mall/getAddress", r -> withUser(r, user -> {
            List<Object> rows = new ArrayList<>();
            for (Address a : state(r).addresses(user)) {
                Map<String, Object> row = row("id", a.id, "uid", String.valueOf(a.uid));
                row.put("name", a.name);
                row.put("phone", a.phone);
                row.put("province", a.province);
                row.put("city", a.city);
                row.put("county", a.county);
                row.put("addr", a.addr);
                row.put("status", a.status);
                row.put("create_time", a.createTime);
                row.put("edit_time", a.editTime);
                rows.add(row);
            }
            // no addresses: no data at all, which the address list reacts to
            return rows.isEmpty() ? Reply.ok() : Reply.ok(rows);
        }));
        server.route(n, "api/v1/mall/DefaultAddress", r -> withUser(r, user -> {
            Address address = address(r, user, r.param("addr_id"));
            if (address == null) {
                return Reply.fail("4004", "地址不存在");
            }
            if ("1".equals(r.param("status"))) {
                for (Address a : state(r).addresses(user)) {
                    a.status = "0";
                }
            }
            address.status = "1".equals(r.param("status")) ? "1" : "0";
            return Reply.ok();
        }));
        server.route(n, "api/v1/mall/delAddress", r -> withUser(r, user -> {
            Address address = address(r, user, r.param("addr_id"));
            if (address == null) {
                return Reply.fail("4004", "地址不存在");
            }
            List<Address> list = state(r).addresses(user);
            list.remove(address);
            if ("1".equals(address.status) && !list.isEmpty()) {
                list.get(0).status = "1";
            }
            return Reply.ok();
        }));
        server.route(n, "api/v1/Groupbuy/editAddress", PersonalApi::editAddress);
    }

    private interface UserHandler {
        Object handle(User user) throws Exception;
    }

    private static Object withUser(Request r, UserHandler handler) throws Exception {
        User user = r.user();
        return user == null ? Reply.fail("4005", "请先登录") : handler.handle(user);
    }

    private static Object feedBack(Request r) {
        if (r.param("cate_name").isEmpty() || r.param("title").isEmpty() || r.param("phone").isEmpty()
                || r.param("content").isEmpty()) {
            return Reply.fail("4001", "请填写完整的反馈信息");
        }
        PersonalState.Feedback feedback = new PersonalState.Feedback();
        feedback.category = r.param("cate_name");
        feedback.title = r.param("title");
        feedback.phone = r.param("phone");
        feedback.content = r.param("content");
        feedback.time = now();
        synchronized (state(r)) {
            state(r).feedback.add(feedback);
        }
        return Reply.ok();
    }

    private static Object collectionConfig(Request r) throws Exception {
        return withUser(r, user -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : personal(r).getAsJsonArray("collection_kinds")) {
                JsonObject kind = e.getAsJsonObject();
                String keyword = kind.get("keyword").getAsString();
                int count = 0;
                if ("article".equals(keyword)) {
                    count = collectedNews(r, user).size();
                } else if ("video".equals(keyword)) {
                    count = collectedVideos(r, user).size();
                } else if ("supply".equals(keyword)) {
                    count = collectedSupplies(r, user).size();
                }
                Map<String, Object> row = row("title", kind.get("title").getAsString(), "image", kind.get("image").getAsString());
                row.put("keyword", keyword);
                row.put("collect_num", String.valueOf(count));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
    }

    private static Object collectSupply(Request r, boolean add) throws Exception {
        return withUser(r, user -> {
            String supId = r.param("sup_id");
            Map<String, String> collected = state(r).collectedSupplies(user);
            synchronized (state(r)) {
                if (add) {
                    if (supply(r, supId) == null) {
                        return Reply.fail("4004", "该供求信息不存在");
                    }
                    if (collected.containsKey(supId)) {
                        return Reply.fail("4003", "您已收藏过");
                    }
                    collected.put(supId, now());
                } else if (collected.remove(supId) == null) {
                    return Reply.fail("4004", "您未收藏该供求信息");
                }
            }
            return Reply.ok();
        });
    }

    private static List<Object> collectedSupplies(Request r, User user) {
        List<Object> rows = new ArrayList<>();
        List<Map.Entry<String, String>> collected = new ArrayList<>(state(r).collectedSupplies(user).entrySet());
        for (int i = collected.size() - 1; i >= 0; i--) {
            Map<String, Object> supply = supply(r, collected.get(i).getKey());
            if (supply != null) {
                Map<String, Object> row = new LinkedHashMap<>(supply);
                row.put("create_time", collected.get(i).getValue());
                row.put("collection", true);
                rows.add(row);
            }
        }
        return rows;
    }

    private static Object receive(Request r) throws Exception {
        return withUser(r, user -> {
            JsonObject prize = prize(r, r.param("prize_id"));
            if (prize == null) {
                return Reply.fail("4004", "奖品不存在");
            }
            if (invitees(r, user).size() < prize.get("invite_num").getAsInt()) {
                return Reply.fail("4002", "邀请人数不足，暂不能领取");
            }
            for (Claim claim : claims(r)) {
                if (claim.phone.equals(user.phone) && claim.prizeId.equals(r.param("prize_id"))) {
                    return Reply.fail("4003", "您已领取过该奖品");
                }
            }
            boolean points = "1".equals(prize.get("type").getAsString());
            if (!points && (r.param("name").isEmpty() || r.param("phone").isEmpty() || r.param("addr").isEmpty())) {
                return Reply.fail("4001", "请选择收货地址");
            }
            Claim claim = new Claim();
            claim.id = String.valueOf(r.store.nextId());
            claim.phone = user.phone;
            claim.prizeId = r.param("prize_id");
            claim.createTime = now();
            if (points) {
                user.score += prize.get("points").getAsInt();
            } else {
                claim.name = r.param("name");
                claim.receiverPhone = r.param("phone");
                claim.addr = r.param("addr");
            }
            synchronized (state(r)) {
                state(r).claims.add(claim);
            }
            return Reply.ok();
        });
    }

    private static Object editAddress(Request r) throws Exception {
        return withUser(r, user -> {
            if (r.param("name").isEmpty() || r.param("phone").isEmpty() || r.param("province").isEmpty()
                    || r.param("addr").isEmpty()) {
                return Reply.fail("4001", "请填写完整的收货信息");
            }
            List<Address> list = state(r).addresses(user);
            Address address;
            if (r.param("addr_id").isEmpty()) {
                address = new Address();
                address.id = r.store.nextId();
                address.uid = user.uid;
                // a user's first address is the default
                address.status = list.isEmpty() ? "1" : "0";
                address.createTime = now();
                list.add(address);
            } else {
                address = address(r, user, r.param("addr_id"));
                if (address == null) {
                    return Reply.fail("4004", "地址不存在");
                }
            }
            address.name = r.param("name");
            address.phone = r.param("phone");
            address.province = r.param("province");
            address.city = r.param("city");
            address.county = r.param("county");
            address.addr = r.param("addr");
            address.editTime = now();
            return Reply.ok();
        });
    }

    private static Address address(Request r, User user, String id) {
        for (Address a : state(r).addresses(user)) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static PersonalState state(Request r) {
        return r.store.state(PersonalState.class);
    }

    private static JsonObject personal(Request r) {
        return r.store.data.getAsJsonObject("personal");
    }

    private static List<JsonObject> prizes(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : personal(r).getAsJsonArray("prizes")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject prize(Request r, String id) {
        for (JsonObject prize : prizes(r)) {
            if (prize.get("id").getAsString().equals(id)) {
                return prize;
            }
        }
        return null;
    }

    /** The people who signed up with the user's invitation. */
    private static List<JsonObject> invitees(Request r, User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : personal(r).getAsJsonArray("invitations")) {
            if (e.getAsJsonObject().get("inviter").getAsString().equals(user.phone)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Every claim, the data file's and this run's, newest first. */
    private static List<Claim> claims(Request r) {
        List<Claim> list = new ArrayList<>();
        for (JsonElement e : personal(r).getAsJsonArray("claims")) {
            JsonObject o = e.getAsJsonObject();
            Claim claim = new Claim();
            claim.id = o.get("id").getAsString();
            claim.phone = o.get("phone").getAsString();
            claim.prizeId = o.get("prize_id").getAsString();
            claim.createTime = o.get("create_time").getAsString();
            if (o.has("status")) {
                claim.name = o.get("name").getAsString();
                claim.addr = o.get("addr").getAsString();
                claim.status = o.get("status").getAsString();
                claim.postCompany = o.get("post_company").getAsString();
                claim.courierNum = o.get("courier_num").getAsString();
                claim.pathinfo = o.getAsJsonArray("pathinfo");
            }
            list.add(claim);
        }
        synchronized (state(r)) {
            list.addAll(state(r).claims);
        }
        list.sort(Comparator.comparing((Claim c) -> c.createTime).reversed());
        return list;
    }

    private static Claim claim(Request r, User user, String id) {
        for (Claim claim : claims(r)) {
            if (claim.id.equals(id) && claim.phone.equals(user.phone)) {
                return claim;
            }
        }
        return null;
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- What this area reads of other areas' state, all in one place ----

    /** The articles the user favourited (the home feed's NewsState), the latest first, as MyCollArticleBean rows. */
    private static List<Object> collectedNews(Request r, User user) {
        NewsState news = r.store.state(NewsState.class);
        List<Integer> ids = new ArrayList<>(news.favorites(user));
        List<Object> rows = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject article = NewsState.article(r.store, ids.get(i));
            if (article == null) {
                continue;
            }
            Map<String, Object> item = news.item(r, article, user);
            List<?> images = (List<?>) item.get("content_img");
            Map<String, Object> row = row("news_id", String.valueOf(item.get("cms_id")), "title", item.get("cms_title"));
            // no picture: no cover at all, for the text-only row
            row.put("cover", images.isEmpty() ? null : images.get(0));
            row.put("create_time", item.get("create_time"));
            row.put("is_top", item.get("is_top"));
            row.put("author", item.get("author"));
            row.put("view", String.valueOf(item.get("view")));
            row.put("favorite_count", String.valueOf(item.get("favorite_count")));
            row.put("praise_count", String.valueOf(item.get("praise_count")));
            row.put("is_favorite", item.get("is_favorite"));
            row.put("is_praises", item.get("is_praises"));
            row.put("url", item.get("url"));
            row.put("description", item.get("description"));
            rows.add(row);
        }
        return rows;
    }

    /** The videos the user collected (the video courses' VideoState), the latest first, as MyCollVideoBean rows. */
    private static List<Object> collectedVideos(Request r, User user) {
        VideoState videos = r.store.state(VideoState.class);
        List<String> ids = new ArrayList<>(videos.collected(user));
        List<Object> rows = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            for (JsonElement e : r.store.list("videos")) {
                JsonObject video = e.getAsJsonObject();
                if (video.get("id").getAsString().equals(ids.get(i))) {
                    String cover = video.get("cover").getAsString();
                    Map<String, Object> row = row("video_id", ids.get(i), "title", video.get("title").getAsString());
                    row.put("cover", cover.isEmpty() || cover.startsWith("http") ? cover : r.baseUrl() + cover);
                    row.put("add_time", video.get("add_time").getAsString());
                    synchronized (videos) {
                        row.put("view", String.valueOf(video.get("view").getAsInt() + videos.views.getOrDefault(ids.get(i), 0)));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The supply as a MySupplyCollectBean row (sup_id, type, pictures, title, price, unit), or null (supply area). */
    private static Map<String, Object> supply(Request r, String supId) {
        return SupplyServerApi.collectRow(r, supId);
    }
}

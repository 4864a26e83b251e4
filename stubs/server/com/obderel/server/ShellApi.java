/*
 * Part of the stand-in backend (see StubServer): the app's start screens — the home page's banner,
 * news feed with favourites and likes, unread badge and key-area egg prices; the search with its
 * per-user history; the WeChat pay confirmation. Articles, banners, prices, videos and hot
 * keywords come from data.json ("news", "banners", "prices", "key_areas", "videos", "hot_search").
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ShellApi {

    /** The article page of the news host; the app appends /id/<cms_id> (and /ticket/<ticket>). */
    static final String ARTICLE_PAGE = "v4/news/viewDetail";
    static final int PAGE_SIZE = 10;

    /** Each user's own search keywords, the latest first. */
    public static class SearchState {
        final Map<Integer, LinkedList<String>> history = new HashMap<>();
    }

    /** WeChat pay orders by order_no, and whether each is paid; confirmPayment only reads it. */
    public static class PayState {
        public final Map<String, Boolean> paid = new HashMap<>();
    }

    private ShellApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v1/news/getbanner", r -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (JsonElement e : r.store.list("banners")) {
                JsonObject b = e.getAsJsonObject();
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("cms_id", b.get("cms_id").getAsString());
                banner.put("cms_title", b.get("cms_title").getAsString());
                banner.put("cms_pic", picture(r, b.get("cms_pic").getAsString()));
                banner.put("redirect_type", b.get("redirect_type").getAsString());
                banner.put("url", "1".equals(b.get("redirect_type").getAsString()) ? ""
                        : r.baseUrl() + ARTICLE_PAGE + "/id/" + b.get("cms_id").getAsString());
                banners.add(banner);
            }
            return Reply.ok(banners);
        });
        server.route(n, "api/v1/news/getRedlineTopNew", r -> {
            NewsState news = r.store.state(NewsState.class);
            User user = byTicket(r);
            List<JsonObject> feed = NewsState.articles(r.store);
            feed.sort(Comparator.comparing((JsonObject a) -> -a.get("is_top").getAsInt())
                    .thenComparing(a -> a.get("create_time").getAsString(), Comparator.reverseOrder()));
            List<Map<String, Object>> page = new ArrayList<>();
            for (JsonObject a : Reply.page(feed, r.intParam("page", 1), PAGE_SIZE)) {
                page.add(news.item(r, a, user));
            }
            return Reply.ok(page);
        });
        // The page's parameters are path pairs (/id/<cms_id>/ticket/<ticket>); the first id counts.
        server.route(n, ARTICLE_PAGE + "/*", r -> {
            String[] parts = r.path.substring(ARTICLE_PAGE.length() + 1).split("/");
            JsonObject a = null;
            for (int i = 0; i + 1 < parts.length && a == null; i += 2) {
                a = "id".equals(parts[i]) && parts[i + 1].matches("\\d+") ? NewsState.article(r.store, Integer.parseInt(parts[i + 1])) : null;
            }
            return a == null ? "文章不存在" : a.get("cms_title").getAsString() + "\n\n" + a.get("description").getAsString();
        });
        server.route(n, "pic/*", r -> picture(r.path));
        server.route(n, "api/v1/news/addNewsCollect", r -> toggle(r, true, true));
        server.route(n, "api/v1/news/delNewsCollect", r -> toggle(r, true, false));
        server.route(n, "api/v1/news/addArticlePraise", r -> toggle(r, false, true));
        server.route(n, "api/v1/news/delArticlePraise", r -> toggle(r, false, false));
        server.route(n, "api/v3/message/getMessageNum", r -> {
            User user = byTicket(r);
            return user == null ? Reply.fail("4005", "请先登录")
                    : Reply.ok(r.store.state(MessageState.class).unread(r.store, user));
        });
        server.route(n, "api/v4/Quotation/getKeyAreaList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : r.store.list("key_areas")) {
                String area = e.getAsString();
                JsonObject today = price(r.store, area, 0), yesterday = price(r.store, area, -1);
                if (today == null || yesterday == null) {
                    continue;
                }
                double t = today.get("price").getAsDouble(), y = yesterday.get("price").getAsDouble();
                long diff = Math.round((t - y) * 100);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("area", area);
                row.put("shell_color", today.get("shell_color").getAsString());
                row.put("today", money(t));
                row.put("yesterday", money(y));
                row.put("spread", money(Math.abs(diff) / 100.0));
                row.put("type", diff == 0 ? 0 : diff > 0 ? 1 : 2);
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route(n, "api/v1/search/getSearchHistory", r -> {
            User user = byTicket(r);
            List<Map<String, Object>> own = new ArrayList<>();
            if (user != null) {
                for (String title : history(r, user)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", title);
                    own.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("search", own);
            data.put("history", r.store.list("hot_search"));
            return Reply.ok(data);
        });
        server.route(n, "api/v1/search/clearSearchHistory", r -> {
            User user = byTicket(r);
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            history(r, user).clear();
            return Reply.ok();
        });
        server.route(n, "api/v1/search/searchAll", r -> {
            String title = r.param("title").trim();
            User user = byTicket(r);
            if (user != null && !title.isEmpty()) {
                LinkedList<String> own = history(r, user);
                own.remove(title);
                own.addFirst(title);
                while (own.size() > PAGE_SIZE) {
                    own.removeLast();
                }
            }
            int page = r.intParam("page", 1);
            List<Map<String, Object>> news = new ArrayList<>();
            for (JsonObject a : NewsState.articles(r.store)) {
                if (matches(a.get("cms_title").getAsString(), title)) {
                    news.add(found(r, a.get("cms_id").getAsString(), a.get("cms_title").getAsString(),
                            a.get("cms_pic").getAsString(), a.get("view").getAsString(), a.get("tags"), a));
                }
            }
            List<Map<String, Object>> videos = new ArrayList<>();
            for (JsonElement e : r.store.list("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (matches(v.get("title").getAsString(), title)) {
                    videos.add(found(r, v.get("id").getAsString(), v.get("title").getAsString(),
                            v.get("cover").getAsString(), v.get("view").getAsString(), v.get("tag_id"), v));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("news", Reply.page(news, page, PAGE_SIZE));
            data.put("video", Reply.page(videos, page, PAGE_SIZE));
            return Reply.ok(data);
        });
        server.route(n, "api/v2_1/Pay/confirmPayment", r -> {
            String orderNo;
            try {
                orderNo = Crypto.decrypt(r.param("str")).replaceFirst("^order_no=", "");
            } catch (Exception e) {
                return Reply.fail("4001", "参数错误");
            }
            PayState pay = r.store.state(PayState.class);
            if (!pay.paid.containsKey(orderNo)) {
                return Reply.fail("4002", "订单不存在");
            }
            // nothing here can pay: an order is paid only as it was stored (by a test)
            return pay.paid.get(orderNo) ? Reply.ok() : Reply.fail("4003", "订单未支付");
        });
    }

    /** The caller by the ticket the app sends ("" when logged out: a guest). */
    private static User byTicket(Request r) {
        return r.store.userByTicket(r.param("ticket"));
    }

    private static Object toggle(Request r, boolean favorite, boolean add) {
        User user = byTicket(r);
        if (user == null) {
            return Reply.fail("4005", "请先登录");
        }
        JsonObject article = NewsState.article(r.store, r.intParam("news_id", -1));
        if (article == null) {
            return Reply.fail("4004", "资讯不存在");
        }
        NewsState news = r.store.state(NewsState.class);
        int id = article.get("cms_id").getAsInt();
        java.util.Set<Integer> set = favorite ? news.favorites(user) : news.praises(user);
        if (add) {
            set.add(id);
        } else {
            set.remove(id);
        }
        return Reply.ok(String.valueOf(favorite ? news.favoriteCount(article) : news.praiseCount(article)));
    }

    private static LinkedList<String> history(Request r, User user) {
        return r.store.state(SearchState.class).history.computeIfAbsent(user.uid, u -> new LinkedList<>());
    }

    /** True when the title holds every word of the keyword. */
    private static boolean matches(String title, String keyword) {
        if (keyword.isEmpty()) {
            return false;
        }
        for (String word : keyword.split("\\s+")) {
            if (!title.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** A search hit (SearchBean) for an article or a video. */
    private static Map<String, Object> found(Request r, String id, String title, String cover, String view,
                                             JsonElement tags, JsonObject row) {
        Map<String, Object> hit = new LinkedHashMap<>();
        hit.put("id", id);
        hit.put("cms_id", id);
        hit.put("title", title);
        hit.put("cms_title", title);
        hit.put("cover", picture(r, cover));
        hit.put("cms_pic", picture(r, cover));
        hit.put("view", view);
        hit.put("tag_id", tags);
        hit.put("description", row.get("description").getAsString());
        hit.put("author", row.has("author") ? row.get("author").getAsString() : "");
        hit.put("url", r.baseUrl() + ARTICLE_PAGE + "/id/" + id);
        return hit;
    }

    /** The egg price row of the area, day days from today (0 today, -1 yesterday), or null. */
    static JsonObject price(Store store, String area, int day) {
        for (JsonElement e : store.list("prices")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("area").getAsString().equals(area) && row.get("day").getAsInt() == day) {
                return row;
            }
        }
        return null;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** A picture path of the data file as a URL of this server. */
    static String picture(Request r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : r.baseUrl() + path;
    }

    /** A plain picture in a colour taken from its name, standing in for the server's image files. */
    private static byte[] picture(String path) throws Exception {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 64, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

/*
 * Part of the stand-in backend (see StubServer): the message centre — categories with their latest
 * message and unread count, the messages of a category (reading marks them read), the breeding
 * messages and their farm warnings (breeding host) — and the hot news by tag. Categories, messages
 * and tags come from data.json ("message_types", "messages", "news_tags"); each user's messages and
 * their read state are MessageState's, which the home page's unread badge also counts; the articles
 * and each user's favourites and likes are NewsState's, which the home page also changes.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.MessageState.Message;
import com.obderel.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {

    /** The page of a system message; the app appends ?ticket=. */
    static final String MESSAGE_PAGE = "v4/message/viewDetail";
    static final int PAGE_SIZE = 10;
    /** News by tag comes in small pages, so that the few articles of a tag fill more than one. */
    static final int NEWS_PAGE_SIZE = 3;

    private MessageApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v3/message/breed_msg_type", r -> {
            User user = r.store.userByTicket(r.param("ticket"));
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : r.store.list("message_types")) {
                JsonObject type = e.getAsJsonObject();
                List<Message> messages = ofType(r, user, type.get("id").getAsInt());
                int unread = 0;
                for (Message m : messages) {
                    unread += m.read ? 0 : 1;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", type.get("id").getAsInt());
                row.put("name", type.get("name").getAsString());
                row.put("cover", ShellApi.picture(r, type.get("cover").getAsString()));
                row.put("title", messages.isEmpty() ? "" : str(messages.get(0).row, "title"));
                row.put("create_time", messages.isEmpty() ? "" : str(messages.get(0).row, "create_time"));
                row.put("is_read", unread > 0 ? 1 : 0);
                row.put("not_read_number", unread);
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route(n, "api/v1/message/message_list_news", r -> {
            User user = r.store.userByTicket(r.param("ticket"));
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : readAll(r, user, r.intParam("type", -1))) {
                JsonObject row = m.row;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", str(row, "id"));
                out.put("title", str(row, "title"));
                out.put("content", str(row, "content"));
                out.put("create_time", str(row, "create_time"));
                out.put("format", row.has("format") ? row.get("format").getAsInt() : 0);
                out.put("cover", ShellApi.picture(r, str(row, "cover")));
                out.put("url", r.baseUrl() + MESSAGE_PAGE + "/" + str(row, "id"));
                out.put("type_no", row.has("type_no") ? row.get("type_no").getAsInt() : 0);
                rows.add(out);
            }
            return Reply.ok(rows);
        });
        server.route(n, MESSAGE_PAGE + "/*", r -> {
            String id = r.path.substring(MESSAGE_PAGE.length() + 1);
            for (JsonElement e : r.store.list("messages")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "id").equals(id)) {
                    return str(row, "title") + "\n\n" + str(row, "content");
                }
            }
            return "消息不存在";
        });
        server.route(n, "api/v1/message/breed_message_list", r -> {
            User user = r.store.userByTicket(r.param("ticket"));
            if (user == null) {
                return breedList("4005", "请先登录", null);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : Reply.page(readAll(r, user, 20), r.intParam("page", 1), PAGE_SIZE)) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", str(m.row, "id"));
                out.put("title", str(m.row, "title"));
                out.put("created", str(m.row, "create_time"));
                rows.add(out);
            }
            return breedList("200", "成功", rows);
        });
        server.route(StubServer.BREED, "api/Message/getFarmMessage", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.breedFail("登录已失效，请重新登录");
            }
            for (Message m : ofType(r, user, 20)) {
                if (str(m.row, "id").equals(r.param("id"))) {
                    return Reply.breed(warning(m.row));
                }
            }
            return Reply.breedFail("预警消息不存在");
        });
        server.route(n, "api/v1/news/getType", r -> Reply.ok(r.store.list("news_tags")));
        server.route(n, "api/v1/news/getNews", r -> {
            NewsState news = r.store.state(NewsState.class);
            User user = r.store.userByTicket(r.param("ticket"));
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject a : NewsState.articles(r.store)) {
                if (a.get("category").getAsString().equals(r.param("category"))) {
                    articles.add(a);
                }
            }
            articles.sort(Comparator.comparing((JsonObject a) -> -a.get("is_top").getAsInt())
                    .thenComparing(a -> a.get("create_time").getAsString(), Comparator.reverseOrder()));
            List<Map<String, Object>> page = new ArrayList<>();
            for (JsonObject a : Reply.page(articles, r.intParam("page", 1), NEWS_PAGE_SIZE)) {
                page.add(news.item(r, a, user));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", Reply.pages(articles, NEWS_PAGE_SIZE));
            data.put("data", page);
            return Reply.ok(data);
        });
    }

    /** The messages of the category that the user can see, the latest first. */
    private static List<Message> ofType(Request r, User user, int type) {
        List<Message> list = new ArrayList<>();
        for (Message m : r.store.state(MessageState.class).visible(r.store, user)) {
            if (m.type == type) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Message m) -> str(m.row, "create_time")).reversed());
        return list;
    }

    /** Opening a category: its messages, now all read. */
    private static List<Message> readAll(Request r, User user, int type) {
        List<Message> list = ofType(r, user, type);
        for (Message m : list) {
            m.read = true;
        }
        return list;
    }

    /** A text field of a message row, "" when the row has none. */
    private static String str(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    /** The breeding message list answers on the API host, but with the breeding host's code "200". */
    private static Map<String, Object> breedList(String retcode, String msg, List<Map<String, Object>> rows) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("retcode", retcode);
        reply.put("msg", msg);
        if (rows != null) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", rows);
            reply.put("data", data);
        }
        return reply;
    }

    /** A farm warning: the message and, per area and house, each abnormal index with its advice. */
    private static Map<String, Object> warning(JsonObject row) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("created", str(row, "create_time"));
        info.put("title", str(row, "title"));
        info.put("content", str(row, "content"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : row.getAsJsonArray("anomalies")) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : new String[]{"area_name", "batch_name", "t_name", "s_value", "b_value"}) {
                out.put(key, a.get(key).getAsString());
            }
            Map<String, Object> baodian = new LinkedHashMap<>();
            baodian.put("trea", a.has("trea") ? a.get("trea").getAsString() : null);
            out.put("baodian", baodian);
            list.add(out);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", info);
        data.put("list", list);
        return data;
    }
}

/*
 * Part of the stand-in backend (see StubServer): the video courses. Videos, teachers, banners and
 * farms come from data.json ("videos", "video_teachers", "video_banners", "video_farms"); views,
 * favourites, comments and shares are kept in VideoState.
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;
import com.obderel.server.VideoState.Comment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VideoApi {

    static final int PAGE_SIZE = 4;
    static final int HOT_SIZE = 4;
    static final int RECOMMEND_SIZE = 4;

    private VideoApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v1/video/getBanner", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonElement e : r.store.list("video_banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("cover", url(r, b, "cover"));
                data.add(b);
            }
            return Reply.ok(data);
        });
        server.route(n, "api/v1/video/getHot_new", r -> {
            List<JsonObject> videos = videos(r);
            videos.sort(Comparator.comparingInt((JsonObject v) -> views(r, v)).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject v : videos.subList(0, Math.min(HOT_SIZE, videos.size()))) {
                Map<String, Object> row = card(r, v);
                row.put("v_id", str(v, "id"));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", rows);
            return Reply.ok(data);
        });
        server.route(n, "api/v1/video/breed_video_new", r -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : videos(r)) {
                if (str(v, "type").equals(r.param("type"))) {
                    videos.add(v);
                }
            }
            videos.sort(Comparator.comparing((JsonObject v) -> str(v, "add_time")).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject v : Reply.page(videos, r.intParam("page", 1), PAGE_SIZE)) {
                Map<String, Object> row = card(r, v);
                row.put("id", str(v, "id"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        server.route(n, "api/v1/video/share_log", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonElement e : r.store.list("video_farms")) {
                JsonObject farm = e.getAsJsonObject().deepCopy();
                farm.addProperty("cover", url(r, farm, "cover"));
                data.add(farm);
            }
            return Reply.ok(data);
        });
        server.route(n, "api/v1/video/teacher_new", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonElement e : r.store.list("video_teachers")) {
                JsonObject t = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("teach_id", str(t, "teach_id"));
                row.put("teach_name", str(t, "teach_name"));
                row.put("cover", url(r, t, "cover"));
                data.add(row);
            }
            return Reply.ok(data);
        });
        server.route(n, "api/v1/video/getOneTeachVideo", r -> {
            JsonObject teacher = teacher(r, r.param("teach_id"));
            if (teacher == null) {
                return Reply.fail("4004", "讲师不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cover", url(r, teacher, "cover"));
            info.put("teach_name", str(teacher, "teach_name"));
            info.put("descript", str(teacher, "descript"));
            List<Object> list = new ArrayList<>();
            for (JsonObject v : videos(r)) {
                if (str(v, "teach_id").equals(r.param("teach_id"))) {
                    list.add(brief(r, v, "v_id"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", Collections.singletonList(info));
            data.put("video", list);
            return Reply.ok(data);
        });
        server.route(n, "api/v1/video/getVideo_new", r -> {
            JsonObject v = video(r, r.param("v_id"));
            if (v == null) {
                return Reply.fail("4004", "视频不存在");
            }
            VideoState state = r.store.state(VideoState.class);
            String id = str(v, "id");
            synchronized (state) {
                state.views.merge(id, 1, Integer::sum);
            }
            User user = r.user();
            JsonObject teacher = teacher(r, str(v, "teach_id"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("teach_id", str(v, "teach_id"));
            detail.put("title", str(v, "title"));
            detail.put("description", str(v, "description"));
            detail.put("view", String.valueOf(views(r, v)));
            detail.put("cover", teacher == null ? "" : url(r, teacher, "cover"));
            detail.put("teach_name", teacher == null ? "" : str(teacher, "teach_name"));
            detail.put("descript", teacher == null ? "" : str(teacher, "descript"));
            detail.put("url", r.baseUrl() + "h5/video/share?id=" + id);
            detail.put("v_cover", url(r, v, "cover"));
            detail.put("tag_id", v.getAsJsonArray("tag_id"));
            detail.put("video_url", url(r, v, "video_url"));
            detail.put("is_collect", user != null && state.collected(user).contains(id) ? 1 : 0);
            detail.put("sign", num(v, "sign"));
            detail.put("is_replay", num(v, "is_replay"));
            detail.put("con_score", num(v, "con_score"));
            // the teacher's other videos first, then the rest, most viewed first
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject o : videos(r)) {
                if (!str(o, "id").equals(id)) {
                    others.add(o);
                }
            }
            others.sort(Comparator.comparing((JsonObject o) -> !str(o, "teach_id").equals(str(v, "teach_id")))
                    .thenComparing(Comparator.comparingInt((JsonObject o) -> views(r, o)).reversed()));
            List<Object> recommend = new ArrayList<>();
            for (JsonObject o : others.subList(0, Math.min(RECOMMEND_SIZE, others.size()))) {
                recommend.add(brief(r, o, "id"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", detail);
            data.put("recommend", recommend);
            return Reply.ok(data);
        });
        server.route(n, "api/v1/search/addVideoCollect", r -> collect(r, true));
        server.route(n, "api/v1/search/delVideoCollect", r -> collect(r, false));
        server.route(n, "api/v1/video/getCommentV5", r -> {
            VideoState state = r.store.state(VideoState.class);
            List<Object> data = new ArrayList<>();
            synchronized (state) {
                for (int i = state.comments.size() - 1; i >= 0; i--) {
                    Comment c = state.comments.get(i);
                    if (c.videoId.equals(r.param("v_id")) && c.toCommentId.equals(r.param("to_comment_id"))) {
                        Map<String, Object> row = comment(r, c);
                        row.put("comment_id", c.id);
                        row.put("pic", c.author.cover.isEmpty() ? "" : r.baseUrl() + c.author.cover);
                        List<Object> replies = new ArrayList<>();
                        for (Comment reply : state.comments) {
                            if (reply.toCommentId.equals(c.id)) {
                                replies.add(comment(r, reply));
                            }
                        }
                        row.put("reply", replies);
                        data.add(row);
                    }
                }
            }
            return Reply.ok(data);
        });
        server.route(n, "api/v1/video/addCommentV5", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.fail("4005", "请先登录");
            }
            if (video(r, r.param("v_id")) == null) {
                return Reply.fail("4004", "视频不存在");
            }
            if (r.param("content").trim().isEmpty()) {
                return Reply.fail("4001", "评论内容不能为空");
            }
            VideoState state = r.store.state(VideoState.class);
            Comment c = new Comment();
            c.id = String.valueOf(r.store.nextId());
            c.videoId = r.param("v_id");
            c.toCommentId = r.param("to_comment_id");
            c.content = r.param("content");
            c.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            c.author = user;
            synchronized (state) {
                state.comments.add(c);
            }
            return okMsg("评论成功");
        });
        server.route(n, "api/v1/video/chick_new", r -> {
            if (r.user() == null) {
                return Reply.fail("4005", "请先登录");
            }
            if (video(r, r.param("video_id")) == null) {
                return Reply.fail("4004", "视频不存在");
            }
            VideoState state = r.store.state(VideoState.class);
            synchronized (state) {
                state.shares.merge(r.param("video_id"), 1, Integer::sum);
            }
            return okMsg("分享成功");
        });
    }

    private static Object collect(Request r, boolean add) {
        User user = r.user();
        if (user == null) {
            return Reply.fail("4005", "请先登录");
        }
        String id = r.param("video_id");
        if (video(r, id) == null) {
            return Reply.fail("4004", "视频不存在");
        }
        VideoState state = r.store.state(VideoState.class);
        synchronized (state) {
            Set<String> ids = state.collected(user);
            if (add ? !ids.add(id) : !ids.remove(id)) {
                return Reply.fail("4001", add ? "已收藏" : "未收藏");
            }
        }
        return Reply.ok();
    }

    /** The grid card of the home's hot list and the classrooms. */
    private static Map<String, Object> card(Request r, JsonObject v) {
        JsonObject teacher = teacher(r, str(v, "teach_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", str(v, "title"));
        row.put("cover", url(r, v, "cover"));
        row.put("teach_cover", teacher == null ? "" : url(r, teacher, "cover"));
        row.put("description", str(v, "description"));
        row.put("view", String.valueOf(views(r, v)));
        row.put("collect_num", String.valueOf(num(v, "collect_num")
                + r.store.state(VideoState.class).collectors(str(v, "id"))));
        return row;
    }

    /** A list row of the teacher's page and the recommendations. */
    private static Map<String, Object> brief(Request r, JsonObject v, String idKey) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idKey, str(v, "id"));
        row.put("cover", url(r, v, "cover"));
        row.put("title", str(v, "title"));
        row.put("add_time", str(v, "add_time"));
        row.put("view", String.valueOf(views(r, v)));
        return row;
    }

    private static Map<String, Object> comment(Request r, Comment c) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("nickname", c.author.nickname.isEmpty() ? c.author.phone : c.author.nickname);
        row.put("comment_time", c.time);
        row.put("content", c.content);
        return row;
    }

    private static List<JsonObject> videos(Request r) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : r.store.list("videos")) {
            videos.add(e.getAsJsonObject());
        }
        return videos;
    }

    private static JsonObject video(Request r, String id) {
        return find(r.store.list("videos"), "id", id);
    }

    private static JsonObject teacher(Request r, String id) {
        return find(r.store.list("video_teachers"), "teach_id", id);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int views(Request r, JsonObject v) {
        VideoState state = r.store.state(VideoState.class);
        synchronized (state) {
            return num(v, "view") + state.views.getOrDefault(str(v, "id"), 0);
        }
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static Map<String, Object> okMsg(String msg) {
        Map<String, Object> reply = Reply.ok();
        reply.put("msg", msg);
        return reply;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A picture or media path of the data file, served by this host. */
    private static String url(Request r, JsonObject o, String key) {
        String path = str(o, key);
        return path.isEmpty() || path.startsWith("http") ? path : r.baseUrl() + path;
    }
}

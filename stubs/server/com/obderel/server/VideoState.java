/*
 * Part of the stand-in backend (see StubServer): what the app has done to the video courses in this
 * run (VideoApi). The collected ids are also what the personal centre's collected videos list.
 */
package com.obderel.server;

import com.obderel.server.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoState {

    public static class Comment {
        public String id;
        public String videoId;
        /** "" for a comment on the video, else the comment it answers. */
        public String toCommentId;
        public String content;
        public String time;
        public User author;
    }

    /** Views counted by getVideo_new, by video id (added to the data file's count). */
    public final Map<String, Integer> views = new HashMap<>();
    /** Collected video ids by user id, in the order they were collected. */
    public final Map<Integer, LinkedHashSet<String>> collected = new HashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    /** Shares reported by chick_new, by video id. */
    public final Map<String, Integer> shares = new HashMap<>();

    /** The user's collected video ids (live: changes show). */
    public synchronized Set<String> collected(User user) {
        return collected.computeIfAbsent(user.uid, k -> new LinkedHashSet<>());
    }

    /** How many users have collected the video. */
    public synchronized int collectors(String videoId) {
        int n = 0;
        for (Set<String> ids : collected.values()) {
            n += ids.contains(videoId) ? 1 : 0;
        }
        return n;
    }
}

/*
 * Part of the stand-in backend (see StubServer): the answer envelopes the app reads.
 * API hosts: retcode ("2000" success), msg, data. Breeding host: code ("200"), msg, data.
 * IoT host: code ("200"), message, data.
 */
package com.obderel.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    private Reply() {
    }

    public static Map<String, Object> ok(Object data) {
        return of("retcode", "2000", "msg", "成功", data);
    }

    public static Map<String, Object> ok() {
        return ok(null);
    }

    public static Map<String, Object> fail(String retcode, String msg) {
        return of("retcode", retcode, "msg", msg, null);
    }

    public static Map<String, Object> breed(Object data) {
        return of("code", "200", "msg", "成功", data);
    }

    public static Map<String, Object> breedFail(String msg) {
        return of("code", "400", "msg", msg, null);
    }

    public static Map<String, Object> iot(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "200");
        reply.put("message", "成功");
        reply.put("data", data);
        return reply;
    }

    public static Map<String, Object> iotFail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "400");
        reply.put("message", message);
        return reply;
    }

    /** Page number page (from 1) of size rows of the list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** How many pages of size rows the list fills (at least 1). */
    public static int pages(List<?> all, int size) {
        return Math.max(1, (all.size() + size - 1) / size);
    }

    private static Map<String, Object> of(String codeKey, String code, String msgKey, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(codeKey, code);
        reply.put(msgKey, msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }
}

/*
 * Part of the stand-in backend (see StubServer): the price market — egg and cull-chicken quotations
 * by province for a date, the province list, the area search and each user's common searches.
 * Prices per area and day come from data.json: "prices" (eggs, also read by the home page's key
 * areas) and "cull_prices" (cull chickens), rows {area, province, shell_color, day (0 today,
 * -1 yesterday…), price}.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class PriceApi {

    static final String EGG = "prices", CULL = "cull_prices";
    /** Provinces per page of a quotation. */
    static final int PAGE_SIZE = 6;
    /** Common searches kept per user and type. */
    static final int COMMON_SIZE = 8;

    /**
     * Each user's common searches by type (1 egg list, 2 egg region, 3 cull-chicken list, 4
     * cull-chicken region), the latest first: the areas the user filtered the lists by or searched
     * for by their full name.
     */
    public static class PriceState {
        final Map<String, LinkedList<String>> common = new HashMap<>();
    }

    private PriceApi() {
    }

    static void register(StubServer server) {
        String n = StubServer.NEW;
        server.route(n, "api/v4/Quotation/quotation", r -> quotation(r, EGG, "1"));
        server.route(n, "api/v4/OutChicken/outQuotation", r -> quotation(r, CULL, "3"));
        server.route(n, "api/v4/Quotation/provinceList", r -> {
            List<Map<String, Object>> lists = new ArrayList<>();
            for (String province : names(r.store, "3".equals(r.param("model")) ? CULL : EGG, "province", "")) {
                lists.add(row("area", province));
            }
            return Reply.ok(data(lists));
        });
        server.route(n, "api/v4/Quotation/searchArea", r -> {
            String text = r.param("area").trim();
            if (text.isEmpty()) {
                return Reply.fail("4007", "请输入您要查询的地区");
            }
            boolean region = "2".equals(r.param("type"));
            boolean cull = "2".equals(r.param("model"));
            String key = cull ? CULL : EGG;
            Set<String> found = new LinkedHashSet<>();
            if (!region) {
                found.addAll(names(r.store, key, "province", text));
            }
            found.addAll(names(r.store, key, "area", text));
            if (known(r.store, key, text, !region)) {
                remember(r, (cull ? 3 : 1) + (region ? 1 : 0) + "", text);
            }
            List<Map<String, Object>> lists = new ArrayList<>();
            for (String area : found) {
                lists.add(row("area", area));
            }
            return Reply.ok(data(lists));
        });
        server.route(n, "api/v4/Quotation/commonSearch", r -> {
            List<Map<String, Object>> lists = new ArrayList<>();
            User user = r.user();
            if (user != null) {
                for (String area : common(r, user, r.param("type"))) {
                    lists.add(row("province", area));
                }
            }
            return Reply.ok(data(lists));
        });
    }

    /**
     * One page of provinces with each area's price on the date (now_time, yyyy-MM-dd) and the day
     * before; province "" is every province, else the province or area of that name.
     */
    private static Object quotation(Request r, String key, String commonType) {
        LocalDate date;
        try {
            String time = r.param("now_time").trim();
            date = time.isEmpty() ? LocalDate.now() : LocalDate.parse(time);
        } catch (DateTimeParseException e) {
            return Reply.fail("4006", "日期格式错误");
        }
        int day = (int) ChronoUnit.DAYS.between(LocalDate.now(), date);
        String filter = r.param("province").trim();
        Map<String, List<Map<String, Object>>> byProvince = new LinkedHashMap<>();
        for (JsonElement e : r.store.list(key)) {
            JsonObject row = e.getAsJsonObject();
            String area = row.get("area").getAsString(), province = row.get("province").getAsString();
            if (row.get("day").getAsInt() != day || !(filter.isEmpty() || filter.equals(province) || filter.equals(area))) {
                continue;
            }
            JsonObject before = price(r.store, key, area, day - 1);
            if (before != null) {
                byProvince.computeIfAbsent(province, p -> new ArrayList<>()).add(quote(row, before));
            }
        }
        if (known(r.store, key, filter, true)) {
            remember(r, commonType, filter);
        }
        List<Map<String, Object>> provinces = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byProvince.entrySet()) {
            Map<String, Object> province = row("province", entry.getKey());
            province.put("list", entry.getValue());
            provinces.add(province);
        }
        Map<String, Object> data = data(Reply.page(provinces, Math.max(1, r.intParam("page", 1)), PAGE_SIZE));
        data.put("total_page", Reply.pages(provinces, PAGE_SIZE));
        return Reply.ok(data);
    }

    /** An area's price that day against the day before: the spread and its sign (0 flat, 1 up, 2 down). */
    private static Map<String, Object> quote(JsonObject today, JsonObject before) {
        double t = today.get("price").getAsDouble(), y = before.get("price").getAsDouble();
        long cents = Math.round((t - y) * 100);
        Map<String, Object> quote = row("area", today.get("area").getAsString());
        quote.put("shell_color", today.get("shell_color").getAsString());
        quote.put("today", money(t));
        quote.put("yesterday", money(y));
        quote.put("type", cents == 0 ? 0 : cents > 0 ? 1 : 2);
        quote.put("spread", money(Math.abs(cents) / 100.0));
        return quote;
    }

    /** The price row of the area, day days from today, or null. */
    static JsonObject price(Store store, String key, String area, int day) {
        for (JsonElement e : store.list(key)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("area").getAsString().equals(area) && row.get("day").getAsInt() == day) {
                return row;
            }
        }
        return null;
    }

    /** The distinct values of the field (province or area) that hold the text, in data order. */
    private static Set<String> names(Store store, String key, String field, String text) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : store.list(key)) {
            String name = e.getAsJsonObject().get(field).getAsString();
            if (name.contains(text)) {
                names.add(name);
            }
        }
        return names;
    }

    /** Whether the name is an area (or, with provinces, a province) of the price table. */
    private static boolean known(Store store, String key, String name, boolean provinces) {
        for (JsonElement e : store.list(key)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("area").getAsString().equals(name) || provinces && row.get("province").getAsString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void remember(Request r, String type, String area) {
        User user = r.user();
        if (user != null) {
            LinkedList<String> areas = common(r, user, type);
            areas.remove(area);
            areas.addFirst(area);
            while (areas.size() > COMMON_SIZE) {
                areas.removeLast();
            }
        }
    }

    private static LinkedList<String> common(Request r, User user, String type) {
        return r.store.state(PriceState.class).common.computeIfAbsent(user.uid + ":" + type, k -> new LinkedList<>());
    }

    private static Map<String, Object> data(List<Map<String, Object>> lists) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lists", lists);
        return data;
    }

    private static Map<String, Object> row(String name, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(name, value);
        return row;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}

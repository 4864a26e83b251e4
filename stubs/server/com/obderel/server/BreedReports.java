/*
 * Part of the stand-in backend (see StubServer, BreedApiServer): the statistics and reports of the
 * breeding host (api/Statistics, api/Dailys), computed from the flocks and the record store. The
 * immune, medication and antibody lists read the records kept as types "imm", "med" and "antrecd"
 * (their rows' material_name, pom_name and ant_name).
 */
package com.obderel.server;

import com.google.gson.JsonObject;
import com.obderel.server.BreedApiServer.Flock;
import com.obderel.server.BreedState.Account;
import com.obderel.server.BreedState.Doc;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obderel.server.BreedApiServer.DAYFORM;
import static com.obderel.server.BreedApiServer.DAY_WEIGHT;
import static com.obderel.server.BreedApiServer.EVE;
import static com.obderel.server.BreedApiServer.LIGHT;
import static com.obderel.server.BreedApiServer.TEMPERATURE;
import static com.obderel.server.BreedApiServer.TRANSFER;
import static com.obderel.server.BreedApiServer.WEEK_WEIGHT;
import static com.obderel.server.BreedApiServer.day;
import static com.obderel.server.BreedApiServer.dec;
import static com.obderel.server.BreedApiServer.num;
import static com.obderel.server.BreedApiServer.str;
import static com.obderel.server.BreedApiServer.withAccount;

final class BreedReports {

    private static final int LAYING_AGE = 140;
    private static final int REMINDER_PAGE = 5;

    private BreedReports() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED, s = "api/Statistics/", d = "api/Dailys/";
        server.route(b, s + "getTotalNum", r -> withAccount(r, a -> {
            int total = 0, young = 0, laying = 0;
            LocalDate day = today(r);
            for (JsonObject house : BreedApiServer.houses(r, a)) {
                Flock flock = BreedApiServer.flock(r, str(house, "id"), day);
                if (flock != null) {
                    total += flock.stock;
                    if (flock.dayOld(day) < LAYING_AGE) {
                        young += flock.stock;
                    } else {
                        laying += flock.stock;
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(total));
            data.put("y_total", String.valueOf(young));
            data.put("e_total", String.valueOf(laying));
            return Reply.breed(data);
        }));
        server.route(b, s + "getColumnDistribution", r -> withAccount(r, a -> {
            List<JsonObject> houses = BreedApiServer.houses(r, a);
            int stocked = 0;
            for (JsonObject house : houses) {
                stocked += BreedApiServer.flock(r, str(house, "id"), today(r)) == null ? 0 : 1;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_batch", String.valueOf(houses.size()));
            data.put("empty_batch", String.valueOf(houses.size() - stocked));
            data.put("yes_batch", String.valueOf(stocked));
            return Reply.breed(data);
        }));
        server.route(b, s + "getAbnormalIndex", r -> withAccount(r, a -> abnormal(r, a)));
        server.route(b, s + "getDaybillList", r -> withAccount(r, a -> reminders(r, a)));
        server.route(b, s + "getFarmBatchSelect", r -> withAccount(r, a -> {
            Map<String, Map<String, Object>> farms = new LinkedHashMap<>();
            for (JsonObject house : BreedApiServer.houses(r, a)) {
                if (BreedApiServer.flock(r, str(house, "id"), today(r)) == null) {
                    continue;
                }
                Map<String, Object> farm = farms.computeIfAbsent(str(house, "farm_id"), id -> {
                    Map<String, Object> f = valueLabel(id, BreedApiServer.farmName(r, id));
                    f.put("children", new ArrayList<Object>());
                    return f;
                });
                ((List<Object>) farm.get("children")).add(valueLabel(str(house, "id"), str(house, "title")));
            }
            return Reply.breed(new ArrayList<>(farms.values()));
        }));

        server.route(b, d + "getBacthNumList", r -> withAccount(r, a -> {
            List<Object> data = new ArrayList<>();
            if (BreedApiServer.inScope(r, a, r.param("batch_id"))) {
                for (String num : BreedApiServer.batchNums(r, r.param("batch_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("batch_num", num);
                    data.add(row);
                }
            }
            return Reply.breed(data);
        }));
        server.route(b, d + "getIcLogInfo", r -> withAccount(r, a -> batchCard(r, a)));
        server.route(b, d + "getBatchInfoList", r -> withAccount(r, a -> dailyReports(r, a)));
        server.route(b, "api/dailys/getImmList", r -> withAccount(r, a -> batchRecords(r, a, "imm", "material_name")));
        server.route(b, "api/dailys/getMedList", r -> withAccount(r, a -> batchRecords(r, a, "med", "pom_name")));
        server.route(b, "api/dailys/getAntList", r -> withAccount(r, a -> batchRecords(r, a, "antrecd", "ant_name")));
    }

    private static LocalDate today(Request r) {
        LocalDate day = day(r.param("now_time"));
        return day == null ? LocalDate.now() : day;
    }

    /**
     * Abnormal counts of the day: 死淘 = daily reports losing 0.1% of the flock or more, 增料 =
     * daily reports feeding 20 g a bird or more above the standard, 管控 = abnormal records.
     */
    private static Object abnormal(Request r, Account a) {
        String day = today(r).toString();
        int dead = 0, feed = 0;
        for (Doc doc : BreedApiServer.all(r, DAYFORM, x -> day.equals(x.date) && scoped(r, a, x))) {
            int stock = num(doc.rowString(0, "in_num"));
            if (stock <= 0) {
                continue;
            }
            int lost = num(doc.rowString(0, "death_num")) + num(doc.rowString(0, "eliminate_num"));
            if (lost * 1000 >= stock) {
                dead++;
            }
            double perBird = dec(doc.rowString(0, "consumption")) * 1000 / stock;
            double standard = dec(str(BreedApiServer.standardRow(r, num(doc.rowString(0, "day_old"))), "feed_amount"));
            if (perBird >= standard + 20) {
                feed++;
            }
        }
        int control = BreedApiServer.all(r, EVE, x -> day.equals(x.date) && scoped(r, a, x)).size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("d_num", String.valueOf(dead));
        data.put("h_num", String.valueOf(control));
        data.put("z_num", String.valueOf(feed));
        return Reply.breed(data);
    }

    private static boolean scoped(Request r, Account a, Doc doc) {
        return BreedApiServer.companies(r, a).stream().anyMatch(c -> str(c, "id").equals(doc.companyId));
    }

    /** Houses with birds whose daily reports are missing up to yesterday, and for how many days. */
    private static Object reminders(Request r, Account a) {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        List<Object> rows = new ArrayList<>();
        for (JsonObject house : BreedApiServer.houses(r, a)) {
            String id = str(house, "id");
            Flock flock = BreedApiServer.flock(r, id, yesterday);
            if (flock == null) {
                continue;
            }
            LocalDate from = flock.since;
            for (Doc doc : BreedApiServer.all(r, DAYFORM, x -> id.equals(x.batchId))) {
                LocalDate reported = day(doc.date);
                if (!reported.isBefore(from)) {
                    from = reported.plusDays(1);
                }
            }
            long missing = ChronoUnit.DAYS.between(from, yesterday) + 1;
            if (missing > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("farm_name", BreedApiServer.farmName(r, str(house, "farm_id")));
                row.put("batch_name", str(house, "title"));
                row.put("count", String.valueOf(missing));
                rows.add(row);
            }
        }
        int page = Math.max(1, r.intParam("page", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("last_page", Reply.pages(rows, REMINDER_PAGE));
        data.put("data", Reply.page(rows, page, REMINDER_PAGE));
        return Reply.breed(data);
    }

    /** The card of one batch number's stay in a house (批次全周期). */
    private static Object batchCard(Request r, Account a) {
        String house = r.param("batch_id"), batchNum = r.param("batch_num");
        List<Object[]> stay = BreedApiServer.inScope(r, a, house) ? BreedApiServer.stay(r, house, batchNum) : new ArrayList<>();
        if (stay.isEmpty()) {
            return Reply.breedFail("没有该批次的记录");
        }
        LocalDate start = (LocalDate) stay.get(0)[0], now = today(r), out = null, turn = null;
        String turnBatch = "", varieties = "";
        int stock = 0, dayOld = num((String) stay.get(0)[3]);
        for (Object[] e : stay) {
            LocalDate day = (LocalDate) e[0];
            Doc doc = (Doc) e[2];
            if (day.isAfter(now)) {
                break;
            }
            if (e[3] != null && varieties.isEmpty()) {
                varieties = doc.get("varieties_id");
            }
            stock += (Integer) e[1];
            if (TRANSFER.equals(doc.type) && (Integer) e[1] < 0) {
                turn = day;
                turnBatch = doc.get("batch_num") + "(" + BreedApiServer.houseName(r, doc.batchId) + ")";
            }
            if (stock <= 0 && out == null && (Integer) e[1] < 0) {
                out = day;
            }
        }
        LocalDate end = out == null ? now : out;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("batch_id", house);
        data.put("batch_num", batchNum);
        data.put("batch_name", BreedApiServer.houseName(r, house));
        data.put("varieties_id", varieties);
        data.put("varieties_name", BreedApiServer.varietyName(r, varieties));
        data.put("chicket_time", start.minusDays(dayOld).toString());
        data.put("in_num", String.valueOf(out == null ? Math.max(stock, 0) : 0));
        data.put("day_old", String.valueOf(dayOld + ChronoUnit.DAYS.between(start, end)));
        data.put("raise_day", String.valueOf(ChronoUnit.DAYS.between(start, end) + 1));
        data.put("turn_time", turn == null ? "" : turn.toString());
        data.put("turn_batch", turnBatch);
        data.put("out_time", out == null ? "" : out.toString());
        return Reply.breed(data);
    }

    /** The production daily report of a house (生产日报 report): one row per daily report. */
    private static Object dailyReports(Request r, Account a) {
        String house = r.param("batch_id");
        List<Doc> docs = BreedApiServer.records(r, a, DAYFORM, "batch_id", house);
        List<Object> rows = new ArrayList<>();
        for (Doc doc : docs) {
            rows.add(reportRow(r, doc));
        }
        int page = Math.max(1, r.intParam("page", 1)), size = Math.max(1, r.intParam("pageSize", 10));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("totla_page", Reply.pages(rows, size));
        paging.put("page", String.valueOf(page));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", paging);
        data.put("list", Reply.page(rows, page, size));
        return Reply.breed(data);
    }

    private static Map<String, Object> reportRow(Request r, Doc doc) {
        JsonObject house = BreedApiServer.tree(r).houses.get(doc.batchId);
        int dayOld = num(doc.rowString(0, "day_old"));
        int stock = num(doc.rowString(0, "in_num"));
        int qualified = num(doc.rowString(0, "qualified")), yolks = num(doc.rowString(0, "yolks")),
                second = num(doc.rowString(0, "second")), broken = num(doc.rowString(0, "broken"));
        int eggs = qualified + yolks + second + broken;
        double eggWeight = dec(doc.rowString(0, "weight")), consumption = dec(doc.rowString(0, "consumption"));
        Doc weight = sameDay(r, DAY_WEIGHT, doc), week = sameDay(r, WEEK_WEIGHT, doc);
        Doc before = null;
        for (Doc w : BreedApiServer.all(r, DAY_WEIGHT, x -> x.batchId.equals(doc.batchId) && x.date.compareTo(doc.date) < 0)) {
            before = before == null || w.date.compareTo(before.date) > 0 ? w : before;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", doc.id);
        row.put("batch_id", doc.batchId);
        row.put("farm_name", BreedApiServer.farmName(r, doc.farmId));
        row.put("area_name", str(house, "area_name"));
        row.put("batch_name", str(house, "title"));
        row.put("add_time", doc.date);
        row.put("batch_num", doc.rowString(0, "batch_num"));
        row.put("day_old", String.valueOf(dayOld));
        row.put("week_day", doc.rowString(0, "week_day"));
        row.put("die_num", doc.rowString(0, "death_num"));
        row.put("elim_num", doc.rowString(0, "eliminate_num"));
        row.put("butcher_num", doc.rowString(0, "butcher_num"));
        row.put("death_reason", doc.rowString(0, "death_reason"));
        row.put("hand_num", String.valueOf(stock));
        row.put("consumption", doc.rowString(0, "consumption"));
        row.put("s_tem", item(r, TEMPERATURE, doc, "显示屏温度"));
        row.put("s_illum_len", item(r, LIGHT, doc, "光照时长"));
        row.put("imm", names(r, "imm", doc, "material_name"));
        row.put("med", names(r, "med", doc, "pom_name"));
        row.put("tracts", doc.rowString(0, "tracts"));
        row.put("intestine", doc.rowString(0, "intestine"));
        row.put("b_weight", str(BreedApiServer.standardRow(r, dayOld), "body_weight"));
        String actual = weight == null ? "" : weight.rowString(0, "actual_weight");
        row.put("s_weight", actual);
        row.put("add_weight", weight == null || before == null ? ""
                : fmt(dec(actual) - dec(before.rowString(0, "actual_weight"))));
        row.put("z_weight", week == null ? "" : week.rowString(0, "actual_weight"));
        row.put("j_weight", week == null ? "" : week.rowString(0, "agroup_weight"));
        row.put("egg_num", String.valueOf(eggs));
        row.put("egg_weight", doc.rowString(0, "weight"));
        row.put("s_egg_num", String.valueOf(qualified));
        row.put("s_egg_lv", stock == 0 ? "0" : fmt(eggs * 100.0 / stock));
        row.put("qualified", String.valueOf(qualified));
        row.put("yolks", String.valueOf(yolks));
        row.put("second", String.valueOf(second));
        row.put("broken", String.valueOf(broken));
        row.put("feed_egg", eggWeight == 0 ? "" : fmt(consumption / eggWeight));
        row.put("s_e_weight", eggs == 0 ? "" : fmt(eggWeight * 1000 / eggs));
        return row;
    }

    private static Doc sameDay(Request r, String type, Doc doc) {
        List<Doc> docs = BreedApiServer.all(r, type, x -> x.batchId.equals(doc.batchId) && x.date.equals(doc.date));
        return docs.isEmpty() ? null : docs.get(0);
    }

    /** The day's average (早/中/晚) or value of one item of a temperature or light record. */
    private static String item(Request r, String type, Doc doc, String term) {
        Doc record = sameDay(r, type, doc);
        if (record == null) {
            return "";
        }
        for (int i = 0; i < record.rows.size(); i++) {
            if (record.rowString(i, "term_val").contains(term)) {
                if (LIGHT.equals(type)) {
                    return record.rowString(i, "term_num");
                }
                return fmt((dec(record.rowString(i, "mor_val")) + dec(record.rowString(i, "in_val"))
                        + dec(record.rowString(i, "night_val"))) / 3);
            }
        }
        return "";
    }

    private static String names(Request r, String type, Doc doc, String key) {
        List<String> out = new ArrayList<>();
        for (Doc record : BreedApiServer.all(r, type, x -> x.batchId.equals(doc.batchId) && x.date.equals(doc.date))) {
            for (int i = 0; i < record.rows.size(); i++) {
                out.add(record.rowString(i, key));
            }
        }
        return String.join("、", out);
    }

    /** Immune / medication / antibody rows of one batch number in a house, newest first. */
    private static Object batchRecords(Request r, Account a, String type, String key) {
        String house = r.param("batch_id"), batchNum = r.param("batch_num");
        List<Doc> docs = BreedApiServer.all(r, type, x -> x.batchId.equals(house) && batchNum.equals(x.get("batch_num"))
                && a.companies.contains(x.companyId));
        docs.sort(Comparator.comparing((Doc x) -> x.date).reversed());
        List<Object> rows = new ArrayList<>();
        for (Doc doc : docs) {
            for (int i = 0; i < doc.rows.size(); i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("batch_name", BreedApiServer.houseName(r, house));
                row.put("pom_name", doc.rowString(i, key));
                row.put("date", doc.date);
                rows.add(row);
            }
        }
        return Reply.breed(BreedApiServer.page(r, rows));
    }

    private static Map<String, Object> valueLabel(String value, String label) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("value", value);
        out.put("label", label);
        return out;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}

/*
 * Part of the stand-in backend (see StubServer, BreedApiServer): the feeding records of the
 * breeding host (api/Feeding): production daily reports, abnormal records, daily and weekly
 * weights, temperature, light and by-product records, all in the generic record store.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.BreedState.Doc;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obderel.server.BreedApiServer.BY_PRODUCT;
import static com.obderel.server.BreedApiServer.DAYFORM;
import static com.obderel.server.BreedApiServer.DAY_WEIGHT;
import static com.obderel.server.BreedApiServer.EVE;
import static com.obderel.server.BreedApiServer.LIGHT;
import static com.obderel.server.BreedApiServer.TEMPERATURE;
import static com.obderel.server.BreedApiServer.WEEK_WEIGHT;
import static com.obderel.server.BreedApiServer.breed;
import static com.obderel.server.BreedApiServer.day;
import static com.obderel.server.BreedApiServer.houseName;
import static com.obderel.server.BreedApiServer.num;
import static com.obderel.server.BreedApiServer.str;
import static com.obderel.server.BreedApiServer.withAccount;

final class BreedFeeding {

    private BreedFeeding() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED, p = "api/Feeding/";
        server.route(b, p + "getDayFormDetailList", r -> {
            if (r.has("farm_id") && !r.has("batch_id")) {
                return farmDay(r);
            }
            return nested(r, DAYFORM, BreedFeeding::flockRecordRow);
        });
        server.route(b, p + "addDayform", r -> saveDayform(r, null));
        server.route(b, p + "editDayform", r -> saveDayform(r, r.param("id")));
        server.route(b, p + "delDayform", r -> BreedApiServer.delete(r, DAYFORM));

        server.route(b, p + "getDayDetailList", r -> nested(r, DAY_WEIGHT, BreedFeeding::flockRecordRow));
        server.route(b, p + "addDay", r -> BreedApiServer.add(r, DAY_WEIGHT, "add_time"));
        server.route(b, p + "editDay", r -> BreedApiServer.edit(r, DAY_WEIGHT, "add_time"));
        server.route(b, p + "delDay", r -> BreedApiServer.delete(r, DAY_WEIGHT));

        server.route(b, p + "getWeekDetailList", r -> nested(r, WEEK_WEIGHT, BreedFeeding::flockRecordRow));
        server.route(b, p + "addWeek", r -> BreedApiServer.add(r, WEEK_WEIGHT, "add_time"));
        server.route(b, p + "editWeek", r -> BreedApiServer.edit(r, WEEK_WEIGHT, "add_time"));
        server.route(b, p + "delWeek", r -> BreedApiServer.delete(r, WEEK_WEIGHT));

        server.route(b, p + "getEveDetailList", r -> nested(r, EVE, (req, d) -> {
            Map<String, Object> row = header(req, d);
            row.put("t_id", d.rowString(0, "t_id"));
            row.put("remarks", d.rowString(0, "remarks"));
            JsonObject type = BreedApiServer.byId(breed(req).getAsJsonArray("feed_types"), d.rowString(0, "t_id"));
            row.put("type_name", str(type, "name"));
            return row;
        }));
        server.route(b, p + "addEve", r -> BreedApiServer.add(r, EVE, "add_time"));
        server.route(b, p + "editEve", r -> BreedApiServer.edit(r, EVE, "add_time"));
        server.route(b, p + "delEve", r -> BreedApiServer.delete(r, EVE));

        registerFlockRecord(server, p, "TemRed", TEMPERATURE);
        registerFlockRecord(server, p, "lt", LIGHT);

        server.route(b, p + "getPrtReocrdList", r -> BreedGroups.list(r, BY_PRODUCT, "farm_id", (req, d) -> listRow(req, d)));
        server.route(b, p + "getPrtReocrdDetailList", r -> detail(r, BY_PRODUCT, "add_time", "vbillcode", "remarks"));
        server.route(b, p + "addPrtReocrd", r -> BreedApiServer.add(r, BY_PRODUCT, "add_time"));
        server.route(b, p + "editPrtReocrd", r -> BreedApiServer.edit(r, BY_PRODUCT, "add_time"));
        server.route(b, p + "delPrtReocrd", r -> BreedApiServer.delete(r, BY_PRODUCT));
    }

    /** Temperature (TemRed) and light (lt): a record of the house's flock with item rows. */
    private static void registerFlockRecord(StubServer server, String p, String name, String type) {
        String b = StubServer.BREED;
        String detail = "lt".equals(name) ? "getltDetailList" : "get" + name + "DetailList";
        server.route(b, p + "get" + name + "List", r -> BreedGroups.list(r, type, "batch_id", (req, d) -> listRow(req, d)));
        server.route(b, p + detail, r -> detail(r, type, "date", "vbillcode", "batch_num", "varieties_id", "day_old", "remarks"));
        server.route(b, p + "add" + name, r -> BreedApiServer.add(r, type, "date"));
        server.route(b, p + "edit" + name, r -> BreedApiServer.edit(r, type, "date"));
        server.route(b, p + "del" + name, r -> BreedApiServer.delete(r, type));
    }

    private static Map<String, Object> listRow(Request r, Doc d) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", d.id);
        row.put("vbillcode", d.get("vbillcode"));
        row.put("batch_name", houseName(r, d.batchId));
        row.put("add_time", d.date);
        return row;
    }

    /** {info: header, data: rows} of one record. */
    static Object detail(Request r, String type, String dateKey, String... keys) {
        return withAccount(r, a -> {
            Doc d = BreedApiServer.find(r, type, r.param("id"));
            if (d == null || !a.companies.contains(d.companyId)) {
                return Reply.breedFail("记录不存在");
            }
            Map<String, Object> info = BreedApiServer.info(d, keys);
            info.put(dateKey, d.date);
            if (d.head.containsKey("varieties_id")) {
                info.put("varieties_name", BreedApiServer.varietyName(r, d.get("varieties_id")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("data", BreedApiServer.rows(d));
            return Reply.breed(data);
        });
    }

    /** The lists whose bean reads data.data.{last_page, data}, by the house (batch_id). */
    private static Object nested(Request r, String type, BreedGroups.RowMaker maker) {
        return withAccount(r, a -> Reply.breed(BreedApiServer.wrap(BreedApiServer.page(r,
                BreedGroups.rows(r, BreedApiServer.records(r, a, type, "batch_id", r.param("batch_id")), maker)))));
    }

    /** The header fields of a feeding record row. */
    private static Map<String, Object> header(Request r, Doc d) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", d.id);
        row.put("d_id", d.id);
        row.put("create_by", d.createBy);
        row.put("vbillcode", d.get("vbillcode"));
        row.put("add_time", d.date);
        row.put("charge_uid", d.get("charge_uid"));
        String person = d.get("person_name");
        if (person.isEmpty()) {
            JsonObject area = BreedApiServer.tree(r).areas.get(d.areaId);
            person = str(area, "person_id").equals(d.get("charge_uid")) ? str(area, "person_name") : "";
        }
        row.put("person_name", person);
        row.put("batch_name", houseName(r, d.batchId));
        return row;
    }

    /**
     * A daily report, daily or weekly weight as DayFormDetailDataBean: the flock row as sent, the
     * header, the chosen material, and the house's current material options and feed standard.
     */
    static Map<String, Object> flockRecordRow(Request r, Doc d) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : d.row(0).entrySet()) {
            row.put(e.getKey(), e.getValue());
        }
        row.putAll(header(r, d));
        String material = d.rowString(0, "material").isEmpty() ? d.rowString(0, "mat_id") : d.rowString(0, "material");
        row.put("mat_id", material);
        for (JsonObject m : BreedApiServer.state(r).materials) {
            if (str(m, "id").equals(material)) {
                row.put("material_name", str(m, "name"));
            }
        }
        JsonObject house = BreedApiServer.tree(r).houses.get(d.batchId);
        row.put("matlist", BreedApiServer.matlist(r, str(house, "company_id")));
        row.put("stand", BreedApiServer.stand(r, num(d.rowString(0, "day_old"))));
        return row;
    }

    /** One production daily report per house and day, its losses at most the stock. */
    private static Object saveDayform(Request r, String editId) {
        return withAccount(r, a -> {
            Doc doc = editId == null ? BreedApiServer.newDoc(r, a, DAYFORM) : BreedApiServer.find(r, DAYFORM, editId);
            Object failed = BreedGroups.check(r, a, doc);
            if (failed != null) {
                return failed;
            }
            LocalDate day = day(r.param("add_time"));
            String house = r.param("batch_id");
            for (Doc other : BreedApiServer.all(r, DAYFORM, d -> house.equals(d.batchId))) {
                if (other != doc && day != null && day.toString().equals(other.date)) {
                    return Reply.breedFail("该栋舍当天的生产日报已填写");
                }
            }
            JsonObject row = BreedApiServer.parseRows(r.param("info")).size() > 0
                    ? BreedApiServer.parseRows(r.param("info")).get(0).getAsJsonObject() : new JsonObject();
            int lost = num(str(row, "death_num")) + num(str(row, "eliminate_num")) + num(str(row, "butcher_num"));
            if (day != null && lost > BreedApiServer.stock(r, house, day, doc.id)) {
                return Reply.breedFail("死淘数不能大于存栏数");
            }
            failed = BreedApiServer.save(r, a, doc, "add_time");
            if (failed != null) {
                return failed;
            }
            if (editId == null) {
                BreedApiServer.keep(r, doc);
            }
            return Reply.breed(null);
        });
    }

    /** The 总览 production list: the daily reports of one farm on one day. */
    private static Object farmDay(Request r) {
        return withAccount(r, a -> {
            String farm = r.param("farm_id");
            String now = String.valueOf(day(r.param("now_time")));
            List<Doc> docs = BreedApiServer.all(r, DAYFORM, d -> farm.equals(d.farmId) && now.equals(d.date)
                    && a.companies.contains(d.companyId));
            return Reply.breed(BreedApiServer.wrap(BreedApiServer.page(r, BreedGroups.rows(r, docs, BreedFeeding::flockRecordRow))));
        });
    }
}

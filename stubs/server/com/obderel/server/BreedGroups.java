/*
 * Part of the stand-in backend (see StubServer, BreedApiServer): the flock records of the breeding
 * host (api/Chickengroup): intake (进鸡), transfer (转群) and cull (群淘), each kept in the generic
 * record store, each checked against the stock of its house on its date.
 */
package com.obderel.server;

import com.google.gson.JsonObject;
import com.obderel.server.BreedState.Account;
import com.obderel.server.BreedState.Doc;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obderel.server.BreedApiServer.CULL;
import static com.obderel.server.BreedApiServer.INTAKE;
import static com.obderel.server.BreedApiServer.TRANSFER;
import static com.obderel.server.BreedApiServer.breed;
import static com.obderel.server.BreedApiServer.day;
import static com.obderel.server.BreedApiServer.farmName;
import static com.obderel.server.BreedApiServer.houseName;
import static com.obderel.server.BreedApiServer.num;
import static com.obderel.server.BreedApiServer.str;
import static com.obderel.server.BreedApiServer.withAccount;

final class BreedGroups {

    private BreedGroups() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED, p = "api/Chickengroup/";
        server.route(b, p + "getBreedIcList", r -> list(r, INTAKE, "batch_id", BreedGroups::intakeRow));
        server.route(b, p + "addBreedIcInfo", r -> saveIntake(r, null));
        server.route(b, p + "editBreedIcInfo", r -> saveIntake(r, r.param("id")));
        server.route(b, p + "delBreedIc", r -> BreedApiServer.delete(r, INTAKE));
        server.route(b, p + "getCommonSupplier", r -> withAccount(r, a -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject s : BreedApiServer.state(r).suppliers) {
                if ("1".equals(str(s, "sup_id")) && BreedApiServer.companies(r, a).stream()
                        .anyMatch(c -> str(c, "id").equals(str(s, "company_id")))) {
                    data.add(BreedApiServer.idName(str(s, "id"), str(s, "name")));
                }
            }
            return Reply.breed(data);
        }));

        server.route(b, p + "getTurnChtDetailList", r -> withAccount(r, a -> Reply.breed(BreedApiServer.wrap(
                BreedApiServer.page(r, rows(r, BreedApiServer.records(r, a, TRANSFER, "out_batch_id", r.param("batch_id")),
                        BreedGroups::transferRow))))));
        server.route(b, p + "addTurnChtInfo", r -> saveTransfer(r, null));
        server.route(b, p + "editTurnChtInfo", r -> saveTransfer(r, r.param("id")));
        server.route(b, p + "delTurnCht", r -> BreedApiServer.delete(r, TRANSFER));

        server.route(b, p + "getOutChicketList", r -> list(r, CULL, "batch_id", (req, d) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", d.id);
            row.put("batch_num", d.rowString(0, "batch_num"));
            row.put("farm_name", farmName(req, d.farmId));
            row.put("batch_name", houseName(req, d.batchId));
            row.put("create_time", d.date);
            return row;
        }));
        server.route(b, p + "getOutChicketDetailList", r -> withAccount(r, a -> {
            Doc d = BreedApiServer.find(r, CULL, r.param("id"));
            if (d == null) {
                return Reply.breedFail("记录不存在");
            }
            Map<String, Object> info = BreedApiServer.info(d, "vbillcode", "remarks", "varieties_id", "week_day", "day_old");
            info.put("date", d.date);
            info.put("varieties_name", BreedApiServer.varietyName(r, d.get("varieties_id")));
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"batch_num", "in_num", "out_num", "explain", "l_id"}) {
                row.put(key, d.rowString(0, key));
            }
            row.put("curr_number", d.rowString(0, "curr_num"));
            List<Object> rows = new ArrayList<>();
            rows.add(row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("data", rows);
            return Reply.breed(data);
        }));
        server.route(b, p + "addOutChicketInfo", r -> saveCull(r, null));
        server.route(b, p + "editOutChicketInfo", r -> saveCull(r, r.param("id")));
        server.route(b, p + "delOutChicket", r -> BreedApiServer.delete(r, CULL));
    }

    interface RowMaker {
        Map<String, Object> row(Request r, Doc d);
    }

    /** A paged list of the type by the field, {last_page, data} as most list beans read it. */
    static Object list(Request r, String type, String field, RowMaker maker) {
        return withAccount(r, a -> Reply.breed(BreedApiServer.page(r, rows(r, BreedApiServer.records(r, a, type, field, r.param(field)), maker))));
    }

    static List<Object> rows(Request r, List<Doc> docs, RowMaker maker) {
        List<Object> out = new ArrayList<>();
        for (Doc d : docs) {
            out.add(maker.row(r, d));
        }
        return out;
    }

    private static Map<String, Object> intakeRow(Request r, Doc d) {
        Map<String, Object> row = new LinkedHashMap<>(d.head);
        row.put("id", d.id);
        row.put("create_by", d.createBy);
        row.put("farm_id", d.farmId);
        row.put("area_id", d.areaId);
        row.put("batch_id", d.batchId);
        row.put("farm_name", farmName(r, d.farmId));
        row.put("batch_name", houseName(r, d.batchId));
        row.put("create_time", d.date);
        row.put("chicket_time", d.date);
        row.put("varieties_name", BreedApiServer.varietyName(r, d.get("varieties_id")));
        JsonObject supplier = null;
        for (JsonObject s : BreedApiServer.state(r).suppliers) {
            if (str(s, "id").equals(d.get("supplier_id"))) {
                supplier = s;
            }
        }
        row.put("supplier_name", str(supplier, "name"));
        row.put("day_name", str(BreedApiServer.byId(breed(r).getAsJsonArray("day_standards"), d.get("day_id")), "name"));
        row.put("week_name", str(BreedApiServer.byId(breed(r).getAsJsonArray("week_standards"), d.get("week_id")), "name"));
        return row;
    }

    /** Intake: the house must be empty on the intake date; the bill number is given here. */
    private static Object saveIntake(Request r, String editId) {
        return withAccount(r, a -> {
            Doc doc = editId == null ? BreedApiServer.newDoc(r, a, INTAKE) : BreedApiServer.find(r, INTAKE, editId);
            Object failed = check(r, a, doc);
            if (failed != null) {
                return failed;
            }
            LocalDate day = day(r.param("chicket_time"));
            if (num(r.param("in_num")) <= 0) {
                return Reply.breedFail("入舍数量必须大于0");
            }
            if (day != null && BreedApiServer.stock(r, r.param("batch_id"), day, doc.id) > 0) {
                return Reply.breedFail("该栋舍当前有鸡，不能进鸡");
            }
            String bill = editId == null ? BreedApiServer.nextBill(r, "breedic") : doc.get("vbillcode");
            failed = BreedApiServer.save(r, a, doc, "chicket_time");
            if (failed != null) {
                return failed;
            }
            doc.head.put("vbillcode", bill);
            if (editId == null) {
                BreedApiServer.keep(r, doc);
            }
            return Reply.breed(null);
        });
    }

    /** For an edit: the record exists and the caller created it. */
    static Object check(Request r, Account a, Doc doc) {
        if (doc == null) {
            return Reply.breedFail("记录不存在");
        }
        if (!doc.createBy.equals(a.createBy)) {
            return Reply.breedFail("只有创建人可以修改");
        }
        return null;
    }

    private static Map<String, Object> transferRow(Request r, Doc d) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("batch_num", d.rowString(0, "out_batch_num"));
        row.put("day_old", d.rowString(0, "day_old"));
        row.put("chicket_time", d.get("chicket_time"));
        row.put("in_num", d.rowString(0, "out_in_num"));
        row.put("ic_id", d.rowString(0, "ic_id"));
        row.put("farm_name", farmName(r, d.rowString(0, "out_farm_id")));
        row.put("batch_name", houseName(r, d.get("out_batch_id")));
        row.put("create_time", d.date);
        Map<String, Object> info = BreedApiServer.info(d, "vbillcode", "varieties_id", "day_id", "week_id", "batch_num", "in_num", "remarks");
        info.put("create_time", d.date);
        info.put("varieties_name", BreedApiServer.varietyName(r, d.get("varieties_id")));
        info.put("day_name", str(BreedApiServer.byId(breed(r).getAsJsonArray("day_standards"), d.get("day_id")), "name"));
        info.put("week_name", str(BreedApiServer.byId(breed(r).getAsJsonArray("week_standards"), d.get("week_id")), "name"));
        info.put("farm_id", d.farmId);
        info.put("farm_name", farmName(r, d.farmId));
        info.put("area_id", d.areaId);
        info.put("area_name", str(BreedApiServer.tree(r).areas.get(d.areaId), "title"));
        info.put("batch_id", d.batchId);
        info.put("batch_name", houseName(r, d.batchId));
        for (String key : new String[]{"feed_regulations_id", "immune_id", "durg_id"}) {
            info.put(key, d.rowString(0, key));
        }
        row.put("info", info);
        return row;
    }

    /** Transfer: out of the source house (out_batch_id) into another house, at most its stock. */
    private static Object saveTransfer(Request r, String editId) {
        return withAccount(r, a -> {
            Doc doc = editId == null ? BreedApiServer.newDoc(r, a, TRANSFER) : BreedApiServer.find(r, TRANSFER, editId);
            Object failed = check(r, a, doc);
            if (failed != null) {
                return failed;
            }
            String source = r.param("out_batch_id");
            LocalDate day = day(r.param("create_time"));
            int count = num(r.param("in_num"));
            if (!BreedApiServer.inScope(r, a, source)) {
                return Reply.breedFail("没有该栋舍的权限");
            }
            if (source.equals(r.param("batch_id"))) {
                return Reply.breedFail("转入栋舍不能与转出栋舍相同");
            }
            if (count <= 0) {
                return Reply.breedFail("转入数量必须大于0");
            }
            if (day != null && count > BreedApiServer.stock(r, source, day, doc.id)) {
                return Reply.breedFail("转入数量不能大于批次存栏量");
            }
            failed = BreedApiServer.save(r, a, doc, "create_time");
            if (failed != null) {
                return failed;
            }
            if (editId == null) {
                BreedApiServer.keep(r, doc);
            }
            return Reply.breed(null);
        });
    }

    /** Cull: out of the house, at most its stock on the date. */
    private static Object saveCull(Request r, String editId) {
        return withAccount(r, a -> {
            Doc doc = editId == null ? BreedApiServer.newDoc(r, a, CULL) : BreedApiServer.find(r, CULL, editId);
            Object failed = check(r, a, doc);
            if (failed != null) {
                return failed;
            }
            int out = num(BreedApiServer.parseRows(r.param("info")).size() > 0
                    ? str(BreedApiServer.parseRows(r.param("info")).get(0).getAsJsonObject(), "out_num") : "");
            LocalDate day = day(r.param("date"));
            if (out <= 0) {
                return Reply.breedFail("群淘数量必须大于0");
            }
            if (day != null && out > BreedApiServer.stock(r, r.param("batch_id"), day, doc.id)) {
                return Reply.breedFail("群淘数量不能大于存栏数量");
            }
            failed = BreedApiServer.save(r, a, doc, "date");
            if (failed != null) {
                return failed;
            }
            if (editId == null) {
                BreedApiServer.keep(r, doc);
            }
            return Reply.breed(null);
        });
    }
}

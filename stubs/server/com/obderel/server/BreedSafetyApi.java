/*
 * Part of the stand-in backend (see StubServer, BreedApiServer): the biological safety records of
 * the breeding host (api/Security: immunisation, medication, house and public disinfection,
 * autopsy, antibody tests), their pickers (api/Safetys) and the materials they use with the stock
 * batches in the warehouse (api/Beginning/getProtectware, getProtectByareaware). Records are kept
 * in the generic record store; pickers and stock come from data.json "breed_safety".
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.BreedState.Doc;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obderel.server.BreedApiServer.day;
import static com.obderel.server.BreedApiServer.str;
import static com.obderel.server.BreedApiServer.withAccount;

final class BreedSafetyApi {

    /** Record types (and bill marks): immunisation, medication, house/public disinfection, autopsy, antibody test. */
    static final String IMM = "imm", MED = "med", DISI = "disi", PUDISI = "pudisi", SEEX = "seex", ANTRECD = "antrecd";

    private static final String[] FLOCK_INFO = {"vbillcode", "batch_num", "varieties_id", "day_old", "remarks"};

    private BreedSafetyApi() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED;
        record(server, "Imm", IMM, "batch_id", FLOCK_INFO);
        record(server, "Med", MED, "batch_id", "vbillcode", "batch_num", "varieties_id", "day_old", "in_num", "remarks");
        record(server, "Disi", DISI, "batch_id", "vbillcode", "remarks");
        record(server, "Pudisi", PUDISI, "area_id", "vbillcode", "area_id", "area_name", "remarks");
        record(server, "Seex", SEEX, "batch_id", "vbillcode", "batch_num", "varieties_id", "day_old", "in_num", "remarks");
        record(server, "Antrecd", ANTRECD, "batch_id", FLOCK_INFO);

        String[][] pickers = {{"getRoiList", "roi"}, {"getPomList", "pom"}, {"getDistypeList", "distype"},
                {"getPublicDistypeList", "public_distype"}, {"getTyList", "ty"}, {"getPlanList", "plan"}, {"getAntList", "ant"}};
        for (String[] picker : pickers) {
            server.route(b, "api/Safetys/" + picker[0], r -> withAccount(r, a -> Reply.breed(BreedApiServer.wrap(data(r).get(picker[1])))));
        }

        server.route(b, "api/Beginning/getProtectware", r -> withAccount(r, a -> {
            JsonObject house = BreedApiServer.tree(r).houses.get(r.param("batch_id"));
            return house == null || !a.companies.contains(str(house, "company_id")) ? Reply.breedFail("没有该栋舍的权限")
                    : Reply.breed(protectware(r, str(house, "company_id")));
        }));
        server.route(b, "api/Beginning/getProtectByareaware", r -> withAccount(r, a -> {
            JsonObject area = BreedApiServer.tree(r).areas.get(r.param("area_id"));
            return area == null || !a.companies.contains(str(area, "company_id")) ? Reply.breedFail("没有该场区的权限")
                    : Reply.breed(protectware(r, str(area, "company_id")));
        }));
    }

    /** List, detail, add, edit and delete of one record type (getXList, getXDetailList, addXInfo, editXInfo, delX). */
    private static void record(StubServer server, String name, String type, String scope, String... infoKeys) {
        String b = StubServer.BREED, p = "api/Security/";
        server.route(b, p + "get" + name + "List", r -> withAccount(r, a -> {
            List<Object> rows = new ArrayList<>();
            for (Doc d : BreedApiServer.records(r, a, type, scope, r.param(scope))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", d.id);
                row.put(SEEX.equals(type) ? "batch_num" : "vbillcode", d.get(SEEX.equals(type) ? "batch_num" : "vbillcode"));
                if (!PUDISI.equals(type)) {
                    row.put("batch_name", BreedApiServer.houseName(r, d.batchId));
                }
                row.put("date", d.date);
                rows.add(row);
            }
            return Reply.breed(BreedApiServer.page(r, rows));
        }));
        server.route(b, p + "get" + name + "DetailList", r -> BreedFeeding.detail(r, type, "date", infoKeys));
        server.route(b, p + "add" + name + "Info", r -> save(r, type, null));
        server.route(b, p + "edit" + name + "Info", r -> save(r, type, r.param("id")));
        server.route(b, p + "del" + name, r -> BreedApiServer.delete(r, type));
    }

    /** Keeps a new record or replaces one of the caller's; rows are kept as sent, each given an id. */
    private static Object save(Request r, String type, String editId) {
        return withAccount(r, a -> {
            Doc doc = editId == null ? BreedApiServer.newDoc(r, a, type) : BreedApiServer.find(r, type, editId);
            if (doc == null) {
                return Reply.breedFail("记录不存在");
            }
            if (!doc.createBy.equals(a.createBy)) {
                return Reply.breedFail("只有创建人可以修改");
            }
            if (BreedApiServer.parseRows(r.param("info")).size() == 0) {
                return Reply.breedFail("请添加明细");
            }
            Object failed = BreedApiServer.save(r, a, doc, "date");
            if (failed != null) {
                return failed;
            }
            for (JsonElement row : doc.rows) {
                if (row.isJsonObject() && str(row.getAsJsonObject(), "id").isEmpty()) {
                    row.getAsJsonObject().addProperty("id", BreedApiServer.state(r).nextId());
                }
            }
            if (editId == null) {
                BreedApiServer.keep(r, doc);
            }
            return Reply.breed(null);
        });
    }

    /**
     * The vaccines and veterinary drugs of the company for a record on the day (now_time). With the
     * supply chain on (the company's supple, is_sup "1") each comes with its warehouse stock: the
     * batches received by that day, the newest batch's production date and warehouse.
     */
    private static Map<String, Object> protectware(Request r, String companyId) {
        String isSup = "0";
        for (JsonElement c : BreedApiServer.breed(r).getAsJsonArray("companies")) {
            if (companyId.equals(str(c.getAsJsonObject(), "id"))) {
                isSup = str(c.getAsJsonObject(), "supple");
            }
        }
        LocalDate now = day(r.param("now_time")) == null ? LocalDate.now() : day(r.param("now_time"));
        List<Object> list = new ArrayList<>();
        for (JsonObject m : BreedApiServer.state(r).materials) {
            String className = str(m, "class_name");
            if (!companyId.equals(str(m, "company_id")) || !("兽药".equals(className) || "疫苗".equals(className))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", str(m, "id"));
            item.put("name", str(m, "name"));
            item.put("specs", str(m, "specs"));
            item.put("remarks", str(m, "remarks"));
            item.put("period", str(m, "period"));
            item.put("dou_unit_name", "2".equals(str(m, "unit_type")) ? str(m, "dou_unit_name") : str(m, "unit_name"));
            item.put("mat_id", str(m, "mat_id"));
            Map<String, Object> material = new LinkedHashMap<>();
            for (String key : new String[]{"specs", "unit_type", "is_batch", "remarks"}) {
                material.put(key, str(m, key));
            }
            item.put("material", material);
            List<Object> batches = new ArrayList<>();
            String proDate = "", wareId = "";
            if ("1".equals(isSup)) {
                for (JsonElement e : data(r).getAsJsonArray("stocks")) {
                    JsonObject stock = e.getAsJsonObject();
                    if (!str(stock, "material_id").equals(str(m, "id"))
                            || LocalDate.now().minusDays(stock.get("days_ago").getAsInt()).isAfter(now)) {
                        continue;
                    }
                    Map<String, Object> batch = new LinkedHashMap<>();
                    batch.put("id", str(stock, "id"));
                    batch.put("batch_num", str(stock, "batch_num"));
                    batch.put("ware_id", str(stock, "ware_id"));
                    batches.add(batch);
                    proDate = LocalDate.now().minusDays(stock.get("made_days_ago").getAsInt()).toString();
                    wareId = str(stock, "ware_id");
                }
            }
            item.put("pro_date", proDate);
            item.put("ware_id", wareId);
            item.put("batch_num_list", batches);
            list.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("is_sup", "1".equals(isSup) ? "1" : "0");
        out.put("list", list);
        return out;
    }

    private static JsonObject data(Request r) {
        return r.store.data.getAsJsonObject("breed_safety");
    }
}

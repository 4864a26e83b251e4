/*
 * Part of the stand-in backend (see StubServer, BreedApiServer): the breeding benefit records of
 * the breeding host, costs (api/BreedCost: variable and fixed) and sales income (api/BreedSell:
 * chickens, eggs, manure, other), their bill numbers (getCode_mobile, a plain-text answer; the
 * number is given on save) and the batches a user may book them on (getUserBreedInfo). Records
 * are kept in the generic record store; bill prefixes come from data.json "breed_benefit".
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.BreedState.Doc;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obderel.server.BreedApiServer.str;
import static com.obderel.server.BreedApiServer.withAccount;

final class BreedBenefitApi {

    private BreedBenefitApi() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED;
        record(server, "api/BreedCost/", "Costo", "costo", "change",
                "feed", "vaccinal", "vet_drugs", "coal", "person", "make", "manager", "int_share", "man_share", "other", "remark");
        record(server, "api/BreedCost/", "Costf", "costf", "regular", "baby_chick", "rent", "land", "plant", "equ", "remark");
        record(server, "api/BreedSell/", "SellC", "sellc", "chicken", "num", "price", "remark");
        record(server, "api/BreedSell/", "Selld", "selld", "manure", "num", "d_price", "remark");
        record(server, "api/BreedSell/", "Selle", "selle", "egg", "type", "egg_range", "num", "axe", "e_price", "remark");
        record(server, "api/BreedSell/", "Sello", "sello", "other", "o_price", "remark");

        server.route(b, "api/BreedSell/getCode_mobile", r -> withAccount(r, a -> code(r, r.param("mark"), false)));
        server.route(b, "api/BreedSell/getUserBreedInfo", r -> withAccount(r, a -> {
            // The farms of the companies in view, each with its houses that hold a flock today.
            List<Object> farms = new ArrayList<>();
            for (JsonObject company : BreedApiServer.companies(r, a)) {
                for (JsonElement f : company.getAsJsonArray("farms")) {
                    List<Object> batches = new ArrayList<>();
                    for (JsonElement ar : f.getAsJsonObject().getAsJsonArray("areas")) {
                        for (JsonElement h : ar.getAsJsonObject().getAsJsonArray("houses")) {
                            String house = str(h.getAsJsonObject(), "id");
                            BreedApiServer.Flock flock = BreedApiServer.flock(r, house, LocalDate.now());
                            if (flock != null) {
                                Map<String, Object> iclog = new LinkedHashMap<>();
                                iclog.put("batch_num", flock.batchNum);
                                Map<String, Object> batch = new LinkedHashMap<>();
                                batch.put("id", house);
                                batch.put("breed_iclog", iclog);
                                batches.add(batch);
                            }
                        }
                    }
                    Map<String, Object> farm = new LinkedHashMap<>();
                    farm.put("id", str(f.getAsJsonObject(), "id"));
                    farm.put("batch", batches);
                    farms.add(farm);
                }
            }
            return Reply.breed(farms);
        }));
    }

    /**
     * getX (list by batch_id), getXById, addAndEditX (id "" adds) and delX of one record type;
     * the list and the add/edit names are spelled as the API has them (getSellC, addAndEditSellc).
     */
    private static void record(StubServer server, String p, String name, String type, String mark, String... fields) {
        String b = StubServer.BREED;
        server.route(b, p + "get" + name, r -> withAccount(r, a -> {
            List<Object> rows = new ArrayList<>();
            for (Doc d : BreedApiServer.records(r, a, type, "batch_id", r.param("batch_id"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", d.id);
                row.put("code", d.get("code"));
                row.put("month", d.get("month"));
                row.put("date", d.date);
                rows.add(row);
            }
            return Reply.breed(BreedApiServer.page(r, rows));
        }));
        server.route(b, p + "get" + name + "ById", r -> withAccount(r, a -> {
            Doc d = BreedApiServer.find(r, type, r.param("id"));
            if (d == null || !a.companies.contains(d.companyId)) {
                return Reply.breedFail("记录不存在");
            }
            Map<String, Object> data = BreedApiServer.info(d, "code", "month", "batch_num");
            data.put("date", d.date);
            for (String field : fields) {
                data.put(field, d.get(field));
            }
            return Reply.breed(data);
        }));
        server.route(b, p + "addAndEdit" + name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase(), r -> withAccount(r, a -> {
            boolean adding = r.param("id").isEmpty();
            Doc doc = adding ? BreedApiServer.newDoc(r, a, type) : BreedApiServer.find(r, type, r.param("id"));
            if (doc == null) {
                return Reply.breedFail("记录不存在");
            }
            if (!doc.createBy.equals(a.createBy)) {
                return Reply.breedFail("只有创建人可以修改");
            }
            if (r.param("batch_num").isEmpty()) {
                return Reply.breedFail("请选择批次号");
            }
            if (r.param("month").isEmpty()) {
                return Reply.breedFail("请选择月份");
            }
            String code = adding ? null : doc.get("code");
            Object failed = BreedApiServer.save(r, a, doc, "date");
            if (failed != null) {
                return failed;
            }
            doc.head.put("code", adding ? (String) code(r, mark, true) : code);
            if (adding) {
                BreedApiServer.keep(r, doc);
            }
            return Reply.breed(null);
        }));
        server.route(b, p + "del" + (name.equals("SellC") ? "Sellc" : name), r -> BreedApiServer.delete(r, type));
    }

    /** The mark's next bill number (prefix, today, a 3-digit daily sequence); taken when a record is saved. */
    private static Object code(Request r, String mark, boolean take) {
        JsonObject prefixes = r.store.data.getAsJsonObject("breed_benefit").getAsJsonObject("bill_prefix");
        String prefix = prefixes.has(mark) ? prefixes.get(mark).getAsString() : mark.toUpperCase();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        BreedState st = BreedApiServer.state(r);
        synchronized (st) {
            String key = "sell " + mark + " " + today;
            int n = take ? st.billSeq.merge(key, 1, Integer::sum) : st.billSeq.getOrDefault(key, 0) + 1;
            return prefix + today + String.format("%03d", n);
        }
    }
}

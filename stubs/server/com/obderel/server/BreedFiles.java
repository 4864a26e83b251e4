/*
 * Part of the stand-in backend (see StubServer, BreedApiServer): the files of the breeding host,
 * materials (api/Material, 物料档案) and suppliers (api/Supple, 供应商档案), kept per company.
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obderel.server.BreedState.Account;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.obderel.server.BreedApiServer.breed;
import static com.obderel.server.BreedApiServer.day;
import static com.obderel.server.BreedApiServer.str;
import static com.obderel.server.BreedApiServer.withAccount;

final class BreedFiles {

    private static final String[] MATERIAL_FIELDS = {"code", "create_name", "create_time", "name", "short_name", "specs",
            "period", "mat_id", "stop_time", "unit_type", "unit_id", "double_unit_id", "is_sale", "is_batch", "is_buy",
            "is_product", "remarks"};
    private static final String[] SUPPLIER_FIELDS = {"code", "name", "short_name", "province", "city", "area", "sup_id",
            "contacts", "phone", "company_id", "file_name", "file_url"};

    private BreedFiles() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED;
        server.route(b, "api/Material/getMatList", r -> withAccount(r, a -> {
            List<JsonObject> list = BreedApiServer.materials(r, a, null);
            Collections.reverse(list);
            return Reply.breed(BreedApiServer.page(r, list));
        }));
        server.route(b, "api/Material/addAndEditMat", r -> withAccount(r, a -> {
            List<JsonObject> companies = BreedApiServer.companies(r, a);
            JsonObject m = r.param("id").isEmpty() ? null : byId(BreedApiServer.state(r).materials, r.param("id"));
            if (m == null && !r.param("id").isEmpty()) {
                return Reply.breedFail("物料不存在");
            }
            if (m == null && companies.size() != 1) {
                return Reply.breedFail("请先选择公司");
            }
            if (m != null && !str(m, "create_by").equals(a.createBy)) {
                return Reply.breedFail("只有创建人可以修改");
            }
            String companyId = m != null ? str(m, "company_id") : str(companies.get(0), "id");
            for (JsonObject other : BreedApiServer.state(r).materials) {
                if (other != m && companyId.equals(str(other, "company_id")) && r.param("code").equals(str(other, "code"))) {
                    return Reply.breedFail("物料编号已存在");
                }
            }
            if (m == null) {
                m = new JsonObject();
                m.addProperty("id", BreedApiServer.state(r).nextId());
                m.addProperty("create_by", a.createBy);
                m.addProperty("company_id", companyId);
                BreedApiServer.state(r).materials.add(m);
            }
            for (String key : MATERIAL_FIELDS) {
                m.addProperty(key, r.param(key));
            }
            describeMaterial(r, m);
            return Reply.breed(idOf(m));
        }));
        server.route(b, "api/Material/delMat", r -> withAccount(r, a -> remove(BreedApiServer.state(r).materials, r.param("id"), a)));

        server.route(b, "api/Supple/getSupList", r -> withAccount(r, a -> {
            String companyId = r.param("company_id");
            LocalDate from = day(r.param("start_time")), to = day(r.param("end_time"));
            List<Object> rows = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(BreedApiServer.state(r).suppliers);
            Collections.reverse(all);
            for (JsonObject s : all) {
                LocalDate made = day(str(s, "create_time"));
                if (!companyId.equals(str(s, "company_id")) || !a.companies.contains(companyId)
                        || (from != null && made != null && made.isBefore(from)) || (to != null && made != null && made.isAfter(to))) {
                    continue;
                }
                JsonObject row = s.deepCopy();
                JsonArray ids = new JsonArray();
                ids.add(companyId);
                row.add("company_id", ids);
                for (JsonObject c : companyList(r)) {
                    if (str(c, "id").equals(companyId)) {
                        row.addProperty("company_name", str(c, "title"));
                    }
                }
                row.addProperty("sup_name", str(BreedApiServer.byId(breed(r).getAsJsonArray("sup_classes"), str(s, "sup_id")), "value"));
                rows.add(row);
            }
            return Reply.breed(BreedApiServer.page(r, rows));
        }));
        server.route(b, "api/Supple/addAndEditSup", r -> withAccount(r, a -> {
            JsonObject s = r.param("id").isEmpty() ? null : byId(BreedApiServer.state(r).suppliers, r.param("id"));
            if (s == null && !r.param("id").isEmpty()) {
                return Reply.breedFail("供应商不存在");
            }
            if (!a.companies.contains(r.param("company_id"))) {
                return Reply.breedFail("请先选择公司");
            }
            if (s != null && !str(s, "create_by").equals(a.createBy)) {
                return Reply.breedFail("只有创建人可以修改");
            }
            if (s == null) {
                s = new JsonObject();
                s.addProperty("id", BreedApiServer.state(r).nextId());
                s.addProperty("create_by", a.createBy);
                s.addProperty("create_time", LocalDate.now().toString());
                BreedApiServer.state(r).suppliers.add(s);
            }
            for (String key : SUPPLIER_FIELDS) {
                s.addProperty(key, r.param(key));
            }
            return Reply.breed(idOf(s));
        }));
        server.route(b, "api/Supple/delSup", r -> withAccount(r, a -> remove(BreedApiServer.state(r).suppliers, r.param("id"), a)));
    }

    /** The names a material row shows: its class and its unit. */
    static void describeMaterial(Request r, JsonObject m) {
        JsonObject breed = breed(r);
        m.addProperty("class_name", str(BreedApiServer.byId(breed.getAsJsonArray("mat_classes"), str(m, "mat_id")), "value"));
        m.addProperty("unit_name", str(BreedApiServer.byId(breed.getAsJsonArray("units_single"), str(m, "unit_id")), "value"));
        m.addProperty("dou_unit_name", str(BreedApiServer.byId(breed.getAsJsonArray("units_double"), str(m, "double_unit_id")), "value"));
    }

    private static List<JsonObject> companyList(Request r) {
        List<JsonObject> out = new ArrayList<>();
        breed(r).getAsJsonArray("companies").forEach(c -> out.add(c.getAsJsonObject()));
        return out;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> idOf(JsonObject o) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", str(o, "id"));
        return data;
    }

    private static Object remove(List<JsonObject> list, String id, Account a) {
        JsonObject o = byId(list, id);
        if (o == null) {
            return Reply.breedFail("记录不存在");
        }
        if (!str(o, "create_by").equals(a.createBy)) {
            return Reply.breedFail("只有创建人可以删除");
        }
        list.remove(o);
        return Reply.breed(null);
    }
}

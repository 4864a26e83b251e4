/*
 * Part of the stand-in backend (see StubServer): the breeding host (BreedApi, url_name "breed").
 * The user's breeding account and menu, bill numbers, the basics (farm tree, standards, feed types,
 * units, varieties), the flock of a house on a date (stock after intake, transfers, culls and
 * daily losses), one generic record store for every breeding record type, the material and
 * supplier files, and the statistics and reports computed from those stores. Calls are scoped by
 * the breed token header (AES, see Crypto): the user and the company or group picked in the app.
 *
 * Other record types (biological safety, breeding benefit) register in their own class and reuse
 * the public helpers here: account(r), save/find/edit/delete/records/page for the record store,
 * info(doc, ...) for detail headers, flock(r, house, day) and nextBill(r, mark).
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obderel.server.BreedState.Account;
import com.obderel.server.BreedState.Doc;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BreedApiServer {

    /** Record types of this area in the generic store. */
    public static final String INTAKE = "breedic", TRANSFER = "turncht", CULL = "outchicket", DAYFORM = "dayform",
            EVE = "eve", DAY_WEIGHT = "day", WEEK_WEIGHT = "week", TEMPERATURE = "temred", LIGHT = "lt",
            BY_PRODUCT = "prtreocrd";

    private BreedApiServer() {
    }

    static void register(StubServer server) {
        String b = StubServer.BREED;
        // user and menu
        server.route(b, "api/user/getUserAuthList", BreedApiServer::userAuthList);
        server.route(b, "api/Routers/getRouters_app", BreedApiServer::routers);
        server.route(b, "api/Routers/getSupple", r -> withAccount(r, a -> {
            List<JsonObject> companies = companies(r, a);
            return Reply.breed(companies.size() == 1 ? str(companies.get(0), "supple") : "0");
        }));
        // basics
        server.route(b, "api/Basics/getCode", r -> withAccount(r, a -> Reply.breed(nextBill(r, r.param("mark")))));
        server.route(b, "api/Basics/getAreaPersonInfo", r -> withAccount(r, a -> {
            JsonObject area = tree(r).areas.get(r.param("area_id"));
            if (area == null) {
                return Reply.breedFail("该场区不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("person_name", str(area, "person_name"));
            data.put("person_id", str(area, "person_id"));
            return Reply.breed(data);
        }));
        server.route(b, "api/Basics/getFarmAreaBatchList", r -> withAccount(r, a -> Reply.breed(farmAreaBatch(r, a))));
        server.route(b, "api/Basics/getDayStandard", r -> withAccount(r, a -> Reply.breed(standards(r, "day_standards"))));
        server.route(b, "api/Basics/getWeekStandard", r -> withAccount(r, a -> Reply.breed(standards(r, "week_standards"))));
        server.route(b, "api/Basics/getFeedTypeList", r -> withAccount(r, a -> Reply.breed(wrap(breed(r).get("feed_types")))));
        server.route(b, "api/Basics/getVarietiesList", r -> withAccount(r, a -> Reply.breed(idNames(breed(r).getAsJsonArray("varieties")))));
        server.route(b, "api/Unit/getSgl", r -> withAccount(r, a -> Reply.breed(breed(r).get("units_single"))));
        server.route(b, "api/Unit/getDou", r -> withAccount(r, a -> Reply.breed(breed(r).get("units_double"))));
        server.route(b, "api/Material/getMatClass", r -> withAccount(r, a -> Reply.breed(breed(r).get("mat_classes"))));
        server.route(b, "api/Supple/getSupClass", r -> withAccount(r, a -> Reply.breed(breed(r).get("sup_classes"))));
        server.route(b, "api/Feeding/getChicketbyBatchIdList", r -> withAccount(r, a -> {
            List<Object> data = new ArrayList<>();
            Flock flock = flock(r, r.param("batch_id"), day(r.param("now_time")));
            if (flock != null && inScope(r, a, r.param("batch_id"))) {
                data.add(flockRow(r, flock));
            }
            return Reply.breed(data);
        }));
        server.route(b, "api/Feeding/getmaterialList", r -> withAccount(r, a -> Reply.breed(materials(r, a, "副产品").stream()
                .map(m -> idName(str(m, "id"), str(m, "name"))).collect(Collectors.toList()))));
        BreedGroups.register(server);
        BreedFeeding.register(server);
        BreedFiles.register(server);
        BreedReports.register(server);
    }

    // ------------------------------------------------------------------ accounts and scope

    /** The account of the caller (by the breed token header, or the ticket), or null. */
    public static Account account(Request r) {
        Store.User user = r.user();
        if (user == null) {
            return null;
        }
        BreedState st = state(r);
        synchronized (st) {
            Account kept = st.accounts.get(user.uid);
            if (kept != null) {
                return kept;
            }
            // Else the default account, made on each call so that it follows the user's purchases.
            JsonObject defaults = breed(r).getAsJsonObject("account");
            Account account = new Account();
            account.createBy = String.valueOf(user.uid);
            account.isAdmin = str(defaults, "is_admin");
            account.isReport = str(defaults, "is_report");
            // A farm account exists for the customers of breeding management or of the IoT service.
            if (user.breedPaid || user.iotPaid) {
                for (JsonElement company : breed(r).getAsJsonArray("companies")) {
                    account.companies.add(str(company.getAsJsonObject(), "id"));
                }
            }
            return account;
        }
    }

    /** Runs the handler for a known account, else answers that the breed login has expired. */
    public static Object withAccount(Request r, Function<Account, Object> handler) {
        Account account = account(r);
        return account == null ? Reply.breedFail("登录已失效，请重新登录") : handler.apply(account);
    }

    /**
     * The companies the call is about: the whole group when a group administrator picked the group
     * (is_group "1"), else the company named in the token, if the account may see it.
     */
    public static List<JsonObject> companies(Request r, Account account) {
        JsonObject token = r.breedToken();
        List<JsonObject> out = new ArrayList<>();
        boolean group = token != null && "1".equals(str(token, "is_group")) && "3".equals(account.isAdmin);
        String companyId = token == null ? "" : str(token, "company_id");
        for (JsonElement e : breed(r).getAsJsonArray("companies")) {
            JsonObject company = e.getAsJsonObject();
            String id = str(company, "id");
            if (account.companies.contains(id) && (group || id.equals(companyId))) {
                out.add(company);
            }
        }
        return out;
    }

    /** Whether the account may see the house (it belongs to one of its companies). */
    public static boolean inScope(Request r, Account account, String houseId) {
        JsonObject house = tree(r).houses.get(houseId);
        return house != null && account.companies.contains(str(house, "company_id"));
    }

    /** The houses of the companies the call is about. */
    public static List<JsonObject> houses(Request r, Account account) {
        Set<String> ids = companies(r, account).stream().map(c -> str(c, "id")).collect(Collectors.toSet());
        return tree(r).houses.values().stream().filter(h -> ids.contains(str(h, "company_id"))).collect(Collectors.toList());
    }

    private static Object userAuthList(Request r) {
        Store.User user = r.store.userByTicket(r.param("ticket"));
        if (user == null) {
            return Reply.breedFail("请先登录");
        }
        Account account = account(r);
        JsonObject group = breed(r).getAsJsonObject("group");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.breedToken);
        data.put("id", str(group, "id"));
        data.put("title", str(group, "title"));
        data.put("create_by", account.createBy);
        data.put("is_admin", account.isAdmin);
        data.put("is_report", account.isReport);
        data.put("is_iot", user.iotPaid ? "1" : "0");
        List<Object> farmList = new ArrayList<>();
        List<Object> companyList = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement c : breed(r).getAsJsonArray("companies")) {
            JsonObject company = c.getAsJsonObject();
            if (!account.companies.contains(str(company, "id"))) {
                continue;
            }
            List<Object> farms = new ArrayList<>();
            for (JsonElement f : company.getAsJsonArray("farms")) {
                JsonObject farm = f.getAsJsonObject();
                List<Object> areas = new ArrayList<>();
                List<Object> farmHouses = new ArrayList<>();
                for (JsonElement ar : farm.getAsJsonArray("areas")) {
                    JsonObject area = ar.getAsJsonObject();
                    List<Object> houses = new ArrayList<>();
                    for (JsonElement h : area.getAsJsonArray("houses")) {
                        JsonObject house = h.getAsJsonObject();
                        Map<String, Object> node = node(str(house, "id"), str(house, "title"), null);
                        node.put("is_batch", flock(r, str(house, "id"), today) == null ? "0" : "1");
                        houses.add(node);
                        Map<String, Object> batch = new LinkedHashMap<>();
                        batch.put("id", str(house, "id"));
                        batch.put("batch_name", str(house, "title"));
                        farmHouses.add(batch);
                    }
                    areas.add(node(str(area, "id"), str(area, "title"), houses));
                }
                farms.add(node(str(farm, "id"), str(farm, "title"), areas));
                if (user.companyId.equals(str(company, "id"))) {
                    Map<String, Object> listed = new LinkedHashMap<>();
                    listed.put("id", str(farm, "id"));
                    listed.put("name", str(farm, "title"));
                    listed.put("batch", farmHouses);
                    farmList.add(listed);
                }
            }
            companyList.add(node(str(company, "id"), str(company, "title"), farms));
        }
        // farm_list: the farms of the user's own company with their houses (the IoT screens' list).
        data.put("farm_list", farmList);
        data.put("company", companyList);
        return Reply.breed(data);
    }

    /** The menu of the app's 功能区: the groups of data.json, the report group only with report rights. */
    private static Object routers(Request r) {
        return withAccount(r, a -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : breed(r).getAsJsonArray("menu")) {
                if ("1".equals(str(g.getAsJsonObject(), "report")) && !"1".equals(a.isReport)) {
                    continue;
                }
                JsonObject group = new JsonObject();
                group.addProperty("title", str(g.getAsJsonObject(), "title"));
                group.add("children", g.getAsJsonObject().get("children"));
                groups.add(group);
            }
            JsonObject root = new JsonObject();
            root.addProperty("title", "功能区");
            root.add("children", groups);
            List<Object> data = new ArrayList<>();
            data.add(root);
            return Reply.breed(data);
        });
    }

    private static List<Object> farmAreaBatch(Request r, Account account) {
        List<Object> out = new ArrayList<>();
        for (JsonObject company : companies(r, account)) {
            for (JsonElement f : company.getAsJsonArray("farms")) {
                List<Object> areas = new ArrayList<>();
                for (JsonElement ar : f.getAsJsonObject().getAsJsonArray("areas")) {
                    List<Object> houses = new ArrayList<>();
                    for (JsonElement h : ar.getAsJsonObject().getAsJsonArray("houses")) {
                        houses.add(text(str(h.getAsJsonObject(), "id"), str(h.getAsJsonObject(), "title"), null));
                    }
                    areas.add(text(str(ar.getAsJsonObject(), "id"), str(ar.getAsJsonObject(), "title"), houses));
                }
                out.add(text(str(f.getAsJsonObject(), "id"), str(f.getAsJsonObject(), "title"), areas));
            }
        }
        return out;
    }

    private static List<Object> standards(Request r, String key) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : breed(r).getAsJsonArray(key)) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "varieties_id").equals(r.param("varieties_id")) && str(s, "status").equals(r.param("status"))) {
                out.add(idName(str(s, "id"), str(s, "name")));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ bill numbers

    /** The next bill number of the mark: prefix, today's date, a 3-digit daily sequence. */
    public static String nextBill(Request r, String mark) {
        JsonObject prefixes = breed(r).getAsJsonObject("bill_prefix");
        String prefix = prefixes.has(mark) ? prefixes.get(mark).getAsString() : mark.toUpperCase();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        BreedState st = state(r);
        synchronized (st) {
            int n = st.billSeq.merge(mark + " " + today, 1, Integer::sum);
            return prefix + today + String.format("%03d", n);
        }
    }

    // ------------------------------------------------------------------ the flock of a house

    /** The flock in a house on a day: where it came from, its batch number, variety, age and stock. */
    public static final class Flock {
        public String house;
        public LocalDate since;
        public String batchNum, varietiesId, icId;
        public int dayOldSince;
        public int stock;

        public int dayOld(LocalDate day) {
            return dayOldSince + (int) ChronoUnit.DAYS.between(since, day);
        }
    }

    private static final class Event {
        LocalDate day;
        int delta;
        Doc doc;
        boolean establishes;
        String batchNum, varietiesId, icId, dayOld;
    }

    /** What changes a house's stock, in date order (a daily report's losses count from the next day). */
    private static List<Event> events(Request r, String house, String excludeId) {
        List<Event> out = new ArrayList<>();
        for (Doc d : state(r).docs) {
            if (d.id.equals(excludeId)) {
                continue;
            }
            if (INTAKE.equals(d.type) && house.equals(d.batchId)) {
                Event e = event(d, d.date, num(d.get("in_num")));
                establish(e, d.get("batch_num"), d.get("varieties_id"), d.id, d.get("day_old"));
                out.add(e);
            } else if (TRANSFER.equals(d.type)) {
                if (house.equals(d.batchId)) {
                    Event e = event(d, d.date, num(d.get("in_num")));
                    establish(e, d.get("batch_num"), d.get("varieties_id"), d.rowString(0, "ic_id"), d.get("day_old"));
                    out.add(e);
                }
                if (house.equals(d.get("out_batch_id"))) {
                    out.add(event(d, d.date, -num(d.get("in_num"))));
                }
            } else if (CULL.equals(d.type) && house.equals(d.batchId)) {
                out.add(event(d, d.date, -num(d.rowString(0, "out_num"))));
            } else if (DAYFORM.equals(d.type) && house.equals(d.batchId)) {
                int lost = num(d.rowString(0, "death_num")) + num(d.rowString(0, "eliminate_num")) + num(d.rowString(0, "butcher_num"));
                LocalDate day = day(d.date);
                out.add(event(d, day == null ? null : day.plusDays(1).toString(), -lost));
            }
        }
        out.removeIf(e -> e.day == null);
        out.sort(Comparator.comparing((Event e) -> e.day).thenComparing(e -> Integer.parseInt(e.doc.id)));
        return out;
    }

    private static Event event(Doc doc, String day, int delta) {
        Event e = new Event();
        e.doc = doc;
        e.day = day(day);
        e.delta = delta;
        return e;
    }

    private static void establish(Event e, String batchNum, String varietiesId, String icId, String dayOld) {
        e.establishes = true;
        e.batchNum = batchNum;
        e.varietiesId = varietiesId;
        e.icId = icId;
        e.dayOld = dayOld;
    }

    /** The stock of the house on the day, leaving out one record (the one being edited). */
    public static int stock(Request r, String house, LocalDate day, String excludeId) {
        int stock = 0;
        for (Event e : events(r, house, excludeId)) {
            if (!e.day.isAfter(day)) {
                stock += e.delta;
            }
        }
        return stock;
    }

    /** The flock in the house on the day, or null when the house holds no birds. */
    public static Flock flock(Request r, String house, LocalDate day) {
        return flock(r, house, day, "");
    }

    public static Flock flock(Request r, String house, LocalDate day, String excludeId) {
        if (day == null) {
            return null;
        }
        Flock flock = null;
        int stock = 0;
        for (Event e : events(r, house, excludeId)) {
            if (e.day.isAfter(day)) {
                break;
            }
            stock += e.delta;
            if (e.establishes) {
                flock = new Flock();
                flock.house = house;
                flock.since = e.day;
                flock.batchNum = e.batchNum;
                flock.varietiesId = e.varietiesId;
                flock.icId = e.icId;
                flock.dayOldSince = num(e.dayOld);
            }
        }
        if (flock == null || stock <= 0) {
            return null;
        }
        flock.stock = stock;
        return flock;
    }

    /** A flock as getChicketbyBatchIdList gives it (DayFormDetailDataBean). */
    private static Map<String, Object> flockRow(Request r, Flock flock) {
        LocalDate day = day(r.param("now_time"));
        JsonObject variety = byId(breed(r).getAsJsonArray("varieties"), flock.varietiesId);
        JsonObject house = tree(r).houses.get(flock.house);
        int dayOld = flock.dayOld(day);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", flock.icId);
        row.put("ic_id", flock.icId);
        row.put("batch_num", flock.batchNum);
        row.put("batch_name", str(house, "title"));
        row.put("varieties_id", flock.varietiesId);
        row.put("varieties_name", str(variety, "name"));
        row.put("day_old", String.valueOf(dayOld));
        row.put("week_day", String.valueOf((dayOld + 6) / 7));
        row.put("in_num", String.valueOf(flock.stock));
        row.put("feed_regulations_id", str(variety, "feed_regulations_id"));
        row.put("immune_id", str(variety, "immune_id"));
        row.put("durg_id", str(variety, "durg_id"));
        row.put("stand", stand(r, dayOld));
        row.put("matlist", matlist(r, str(house, "company_id")));
        return row;
    }

    /** The standard for a day age: feed (g per bird and day) and body weight (g). */
    static JsonObject standardRow(Request r, int dayOld) {
        JsonObject last = null;
        for (JsonElement e : breed(r).getAsJsonArray("standard")) {
            last = e.getAsJsonObject();
            if (dayOld <= last.get("to_day").getAsInt()) {
                break;
            }
        }
        return last;
    }

    static Map<String, Object> stand(Request r, int dayOld) {
        Map<String, Object> stand = new LinkedHashMap<>();
        stand.put("feed_amount", str(standardRow(r, dayOld), "feed_amount"));
        return stand;
    }

    /** The feed materials of the company, as the daily report's 料号 options. */
    static Map<String, Object> matlist(Request r, String companyId) {
        List<Object> list = new ArrayList<>();
        for (JsonObject m : state(r).materials) {
            if (companyId.equals(str(m, "company_id")) && "饲料".equals(str(m, "class_name"))) {
                list.add(idName(str(m, "id"), str(m, "name")));
            }
        }
        Map<String, Object> matlist = new LinkedHashMap<>();
        matlist.put("is_sup", "0");
        matlist.put("list", list);
        return matlist;
    }

    /** Materials of the companies the call is about, of one class (or all for null). */
    static List<JsonObject> materials(Request r, Account account, String className) {
        Set<String> ids = companies(r, account).stream().map(c -> str(c, "id")).collect(Collectors.toSet());
        return state(r).materials.stream()
                .filter(m -> ids.contains(str(m, "company_id")) && (className == null || className.equals(str(m, "class_name"))))
                .collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ the record store

    /**
     * Checks and keeps a new record of the type: the form as its header, the info JSON as its rows,
     * farm/area/batch from the form, its date from dateField, and the caller as its creator.
     * Answers null when kept (the doc is in st.docs), else the failure to send.
     */
    public static Object save(Request r, Account account, Doc doc, String dateField) {
        String house = r.param("batch_id");
        if (!house.isEmpty() && !inScope(r, account, house)) {
            return Reply.breedFail("没有该栋舍的权限");
        }
        if (day(r.param(dateField)) == null) {
            return Reply.breedFail("请选择日期");
        }
        doc.head.clear();
        for (Map.Entry<String, String> e : r.params().entrySet()) {
            if (!"info".equals(e.getKey())) {
                doc.head.put(e.getKey(), e.getValue());
            }
        }
        doc.rows = r.has("info") ? parseRows(r.param("info")) : new JsonArray();
        doc.farmId = r.param("farm_id");
        doc.areaId = r.param("area_id");
        doc.batchId = house;
        JsonObject houseNode = tree(r).houses.get(house);
        JsonObject area = tree(r).areas.get(doc.areaId);
        doc.companyId = houseNode != null ? str(houseNode, "company_id") : area != null ? str(area, "company_id") : "";
        doc.date = day(r.param(dateField)).toString();
        return null;
    }

    /** A new document of the type for the caller, not yet kept. */
    public static Doc newDoc(Request r, Account account, String type) {
        Doc doc = new Doc(type, state(r).nextId());
        doc.createBy = account.createBy;
        return doc;
    }

    /** Keeps a checked new document. */
    public static void keep(Request r, Doc doc) {
        BreedState st = state(r);
        synchronized (st) {
            st.docs.add(doc);
        }
    }

    /** The record of the type with the id, or null. */
    public static Doc find(Request r, String type, String id) {
        for (Doc d : state(r).docs) {
            if (d.type.equals(type) && d.id.equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The standard add endpoint: keeps the form as a new record of the type. */
    public static Object add(Request r, String type, String dateField) {
        return withAccount(r, a -> {
            Doc doc = newDoc(r, a, type);
            Object failed = save(r, a, doc, dateField);
            if (failed != null) {
                return failed;
            }
            keep(r, doc);
            return Reply.breed(null);
        });
    }

    /** The standard edit endpoint: only the creator may replace the record (by the form's id). */
    public static Object edit(Request r, String type, String dateField) {
        return withAccount(r, a -> {
            Doc doc = find(r, type, r.param("id"));
            if (doc == null) {
                return Reply.breedFail("记录不存在");
            }
            if (!doc.createBy.equals(a.createBy)) {
                return Reply.breedFail("只有创建人可以修改");
            }
            Object failed = save(r, a, doc, dateField);
            return failed != null ? failed : Reply.breed(null);
        });
    }

    /** The standard delete endpoint: only the creator may delete the record (by the form's id). */
    public static Object delete(Request r, String type) {
        return withAccount(r, a -> {
            Doc doc = find(r, type, r.param("id"));
            if (doc == null) {
                return Reply.breedFail("记录不存在");
            }
            if (!doc.createBy.equals(a.createBy)) {
                return Reply.breedFail("只有创建人可以删除");
            }
            BreedState st = state(r);
            synchronized (st) {
                st.docs.remove(doc);
            }
            return Reply.breed(null);
        });
    }

    /**
     * The records of the type whose field (batch_id, area_id or farm_id) is the value, within the
     * start_time/end_time range when sent, newest first, of the houses the account may see.
     */
    public static List<Doc> records(Request r, Account account, String type, String field, String value) {
        LocalDate from = day(r.param("start_time")), to = day(r.param("end_time"));
        List<Doc> out = new ArrayList<>();
        for (Doc d : state(r).docs) {
            String key = "batch_id".equals(field) ? d.batchId : "area_id".equals(field) ? d.areaId
                    : "farm_id".equals(field) ? d.farmId : d.get(field);
            LocalDate day = day(d.date);
            if (d.type.equals(type) && key.equals(value) && account.companies.contains(d.companyId)
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                out.add(d);
            }
        }
        out.sort(Comparator.comparing((Doc d) -> d.date).thenComparing(d -> Integer.parseInt(d.id)).reversed());
        return out;
    }

    /** One page of rows (page, pageSize params): {current_page, last_page, data}. */
    public static Map<String, Object> page(Request r, List<?> rows) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("current_page", page);
        out.put("last_page", Reply.pages(rows, size));
        out.put("data", Reply.page(rows, page, size));
        return out;
    }

    /** A detail header: id, create_by and the named header fields of the record. */
    public static Map<String, Object> info(Doc doc, String... keys) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", doc.id);
        info.put("create_by", doc.createBy);
        for (String key : keys) {
            info.put(key, doc.get(key));
        }
        return info;
    }

    /** The rows of a record as a list (for detail answers). */
    public static List<Object> rows(Doc doc) {
        List<Object> out = new ArrayList<>();
        doc.rows.forEach(out::add);
        return out;
    }

    /** The house name, farm name and variety name that list rows show. */
    public static String houseName(Request r, String house) {
        return str(tree(r).houses.get(house), "title");
    }

    public static String farmName(Request r, String farm) {
        return str(tree(r).farms.get(farm), "title");
    }

    public static String varietyName(Request r, String id) {
        return str(byId(breed(r).getAsJsonArray("varieties"), id), "name");
    }

    // ------------------------------------------------------------------ data.json and helpers

    /** The breeding host's state, seeded from data.json on first use. */
    public static BreedState state(Request r) {
        BreedState st = r.store.state(BreedState.class);
        synchronized (st) {
            if (!st.seeded) {
                st.seeded = true;
                seed(r, st);
            }
        }
        return st;
    }

    /** What the breeding host already holds: the flocks in the houses, materials and suppliers. */
    private static void seed(Request r, BreedState st) {
        JsonObject breed = breed(r);
        LocalDate today = LocalDate.now();
        for (JsonElement e : breed.getAsJsonArray("intakes")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject house = tree(r).houses.get(str(in, "batch_id"));
            Doc doc = new Doc(INTAKE, st.nextId());
            doc.createBy = "0";
            for (Map.Entry<String, JsonElement> f : in.entrySet()) {
                if (!"days_ago".equals(f.getKey())) {
                    doc.head.put(f.getKey(), f.getValue().getAsString());
                }
            }
            doc.date = today.minusDays(in.get("days_ago").getAsInt()).toString();
            doc.head.put("chicket_time", doc.date);
            doc.head.put("batch", str(house, "title"));
            doc.head.put("vbillcode", "JJ" + doc.date.replace("-", "") + "001");
            doc.batchId = str(house, "id");
            doc.areaId = str(house, "area_id");
            doc.farmId = str(house, "farm_id");
            doc.companyId = str(house, "company_id");
            st.docs.add(doc);
        }
        for (JsonElement e : breed.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("create_by", "0");
            BreedFiles.describeMaterial(r, m);
            st.materials.add(m);
        }
        for (JsonElement e : breed.getAsJsonArray("suppliers")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("create_by", "0");
            st.suppliers.add(s);
        }
    }

    public static JsonObject breed(Request r) {
        return r.store.data.getAsJsonObject("breed");
    }

    /** The farm tree of data.json by id: every house, area and farm knows its parents' ids. */
    static final class Tree {
        final Map<String, JsonObject> farms = new LinkedHashMap<>();
        final Map<String, JsonObject> areas = new LinkedHashMap<>();
        final Map<String, JsonObject> houses = new LinkedHashMap<>();
    }

    static Tree tree(Request r) {
        Tree tree = new Tree();
        for (JsonElement c : breed(r).getAsJsonArray("companies")) {
            String companyId = str(c.getAsJsonObject(), "id");
            for (JsonElement f : c.getAsJsonObject().getAsJsonArray("farms")) {
                JsonObject farm = f.getAsJsonObject().deepCopy();
                farm.addProperty("company_id", companyId);
                tree.farms.put(str(farm, "id"), farm);
                for (JsonElement a : farm.getAsJsonArray("areas")) {
                    JsonObject area = a.getAsJsonObject().deepCopy();
                    area.addProperty("company_id", companyId);
                    area.addProperty("farm_id", str(farm, "id"));
                    tree.areas.put(str(area, "id"), area);
                    for (JsonElement h : area.getAsJsonArray("houses")) {
                        JsonObject house = h.getAsJsonObject().deepCopy();
                        house.addProperty("company_id", companyId);
                        house.addProperty("farm_id", str(farm, "id"));
                        house.addProperty("area_id", str(area, "id"));
                        house.addProperty("area_name", str(area, "title"));
                        tree.houses.put(str(house, "id"), house);
                    }
                }
            }
        }
        return tree;
    }

    /** A day as the app sends it (yyyy-MM-dd, maybe with a time), or null. */
    public static LocalDate day(String s) {
        try {
            return s == null || s.length() < 10 ? null : LocalDate.parse(s.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    /** A count as the app sends it ("" or not a number is 0; decimals are cut). */
    public static int num(String s) {
        return (int) dec(s);
    }

    public static double dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String str(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray parseRows(String info) {
        try {
            JsonElement parsed = new JsonParser().parse(info);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    static Map<String, Object> idName(String id, String name) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("name", name);
        return out;
    }

    private static List<Object> idNames(JsonArray list) {
        List<Object> out = new ArrayList<>();
        list.forEach(e -> out.add(idName(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name"))));
        return out;
    }

    /** {data: list}, the shape of the breeding host's unpaged lists. */
    static Map<String, Object> wrap(Object list) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", list);
        return out;
    }

    private static Map<String, Object> node(String id, String title, List<Object> children) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("title", title);
        if (children != null) {
            out.put("children", children);
        }
        return out;
    }

    private static Map<String, Object> text(String id, String text, List<Object> children) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("text", text);
        if (children != null) {
            out.put("children", children);
        }
        return out;
    }

    /** Record lists filtered by a predicate (for statistics). */
    static List<Doc> all(Request r, String type, Predicate<Doc> filter) {
        return state(r).docs.stream().filter(d -> d.type.equals(type) && filter.test(d)).collect(Collectors.toList());
    }

    /** The distinct batch numbers that have lived in the house, newest first. */
    static List<String> batchNums(Request r, String house) {
        Set<String> nums = new LinkedHashSet<>();
        List<Event> events = events(r, house, "");
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).establishes) {
                nums.add(events.get(i).batchNum);
            }
        }
        return new ArrayList<>(nums);
    }

    /** The events of the house that belong to the batch number's stay there (for the batch card). */
    static List<Object[]> stay(Request r, String house, String batchNum) {
        List<Object[]> out = new ArrayList<>();
        boolean in = false;
        for (Event e : events(r, house, "")) {
            if (e.establishes) {
                in = batchNum.equals(e.batchNum);
            }
            if (in) {
                out.add(new Object[]{e.day, e.delta, e.doc, e.establishes ? e.dayOld : null});
            }
        }
        return out;
    }
}

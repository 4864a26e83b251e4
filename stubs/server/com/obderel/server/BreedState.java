/*
 * Part of the stand-in backend (see StubServer): what the breeding host keeps for the run. The
 * breeding accounts set apart (company rights, report rights), one generic store of record documents
 * (every record type: intake, transfer, cull, daily report, weights, temperature, light,
 * by-products, and the other breeding records), the material and supplier files and the bill
 * number sequences. Seeded from data.json's "breed" key on first use (BreedApiServer.state).
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BreedState {

    /** A user's breeding account: its create_by, rights and the companies it may see. */
    public static class Account {
        public String createBy;
        /** "3" is a group administrator (sees the whole group), "1" a company user. */
        public String isAdmin = "1";
        public String isReport = "1";
        public List<String> companies = new ArrayList<>();
    }

    /**
     * One record document: a header (the form fields as sent, in head) and its rows (the info
     * JSON array as sent, one object per row). farm/area/batch say where it belongs (batch_id is
     * the house), date is the record's own date (yyyy-MM-dd).
     */
    public static class Doc {
        public final String type;
        public final String id;
        public String createBy = "";
        public String companyId = "";
        public String farmId = "";
        public String areaId = "";
        public String batchId = "";
        public String date = "";
        public final Map<String, String> head = new LinkedHashMap<>();
        public JsonArray rows = new JsonArray();

        public Doc(String type, String id) {
            this.type = type;
            this.id = id;
        }

        /** A header field, or "" when it was not sent. */
        public String get(String key) {
            String value = head.get(key);
            return value == null ? "" : value;
        }

        /** Row i, or an empty object. */
        public JsonObject row(int i) {
            return i < rows.size() && rows.get(i).isJsonObject() ? rows.get(i).getAsJsonObject() : new JsonObject();
        }

        /** A string field of row i, or "". */
        public String rowString(int i, String key) {
            JsonElement value = row(i).get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }
    }

    /** Accounts set apart from data.json's default one, which a user without an entry here gets. */
    public final Map<Integer, Account> accounts = new HashMap<>();
    public final List<Doc> docs = new ArrayList<>();
    /** Materials and suppliers (file_management), one JSON object each as getMatList/getSupList give them. */
    public final List<JsonObject> materials = new ArrayList<>();
    public final List<JsonObject> suppliers = new ArrayList<>();
    /** Bill number sequences by mark and day ("dayform 20250301" → 3). */
    public final Map<String, Integer> billSeq = new HashMap<>();
    boolean seeded;
    private int nextId = 1;

    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }
}

/*
 * Part of the stand-in backend (see StubServer): what the personal centre's calls keep in this run
 * (PersonalApi): feedback, each user's shipping addresses, the supplies each user collected and the
 * prizes claimed. The supply area reads supplyCollected(...) for the favourite flag of its details.
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.obderel.server.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalState {

    public static class Feedback {
        public String category;
        public String title;
        public String phone;
        public String content;
        public String time;
    }

    public static class Address {
        public int id;
        public int uid;
        public String name;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String addr;
        /** "1" for the user's default address (exactly one), else "0". */
        public String status;
        public String createTime;
        public String editTime;
    }

    /** A prize claim: of this run, or one the data file holds. */
    public static class Claim {
        public String id;
        /** The phone of the user who claimed. */
        public String phone;
        public String prizeId;
        /** Where a physical prize goes (empty for a points prize). */
        public String name = "";
        public String receiverPhone = "";
        public String addr = "";
        public String createTime;
        /** Shipping: "0" 未签收, "1" 已签收, "2" 运输中, "3" 已发货; a new claim is not shipped yet ("4"). */
        public String status = "4";
        public String postCompany = "";
        public String courierNum = "";
        public JsonArray pathinfo = new JsonArray();
    }

    public final List<Feedback> feedback = new ArrayList<>();
    /** Claims made in this run, oldest first. */
    public final List<Claim> claims = new ArrayList<>();
    private final Map<Integer, List<Address>> addresses = new HashMap<>();
    /** Collected supply ids by user id, each with the time it was collected, oldest first. */
    private final Map<Integer, LinkedHashMap<String, String>> supplies = new HashMap<>();

    /** The user's addresses in the order they were added (live). */
    public synchronized List<Address> addresses(User user) {
        return addresses.computeIfAbsent(user.uid, u -> new ArrayList<>());
    }

    /** The supply ids the user collected, each with its collect time (live). */
    public synchronized Map<String, String> collectedSupplies(User user) {
        return supplies.computeIfAbsent(user.uid, u -> new LinkedHashMap<>());
    }

    public synchronized boolean supplyCollected(User user, String supId) {
        return user != null && collectedSupplies(user).containsKey(supId);
    }
}

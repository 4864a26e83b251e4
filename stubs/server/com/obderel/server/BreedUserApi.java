/*
 * Part of the stand-in backend (see StubServer): the breeding host's list of the user's farms and
 * batches (api/user/getUserAuthList), with is_iot from the user's IoT purchase. The farms a real
 * server would hold are in data.json under "breed_farms", by company.
 */
package com.obderel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BreedUserApi {

    private BreedUserApi() {
    }

    static void register(StubServer server) {
        server.route(StubServer.BREED, "api/user/getUserAuthList", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.breedFail("请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_iot", user.iotPaid ? "1" : "0");
            data.put("farm_list", farms(r.store, user));
            return Reply.breed(data);
        });
    }

    /** The farms of the user's company, each with its batches: {id, name, batch[{id, batch_name}]}. */
    static List<JsonObject> farms(Store store, User user) {
        List<JsonObject> farms = new ArrayList<>();
        for (JsonElement e : store.list("breed_farms")) {
            JsonObject farm = e.getAsJsonObject();
            if (user.companyId.equals(farm.get("company_id").getAsString())) {
                JsonObject copy = farm.deepCopy();
                copy.remove("company_id");
                farms.add(copy);
            }
        }
        return farms;
    }
}

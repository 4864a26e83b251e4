/*
 * Part of the stand-in backend (see StubServer): the IoT host. It keeps each user's farms and
 * batches (brushUser) and the devices the user binds, changes and deletes: environment controllers
 * (device_type "1") and cameras ("0"). The machines themselves, with their state, readings, alarms
 * and video streams, are in data.json under "iot"; a bound device shows the machine of its node_id.
 * The user is the one whose ticket comes as userid.
 */
package com.obderel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obderel.server.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class IotApi {

    static final String CAMERA = "0", CONTROLLER = "1";

    /** A device field the app sends and gets back, in the order of GetDeviceListBean. */
    private static final String[] FIELDS = {"node_id", "code", "device_name", "description", "farm_id", "farm_name",
            "batch_id", "batch_name", "warning_type", "phone", "offline_phone", "warning_bs", "offline_bs",
            "warning_defined", "max_temp", "min_temp", "max_humi", "min_humi"};

    /** What the IoT host keeps for the run. */
    public static class State {
        /** By user ticket: the batches sent by brushUser, each {farm_id, farm_name, batch_id, batch_name}. */
        final Map<String, List<Map<String, String>>> batches = new LinkedHashMap<>();
        final List<Device> devices = new ArrayList<>();
        int serials;
    }

    public static class Device {
        public String owner;
        public final Map<String, String> fields = new LinkedHashMap<>();

        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    private IotApi() {
    }

    static void register(StubServer server) {
        String h = StubServer.IOT;
        server.route(h, "brushUser", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            String[] farmIds = split(r.param("farm_id")), farmNames = split(r.param("farm_name"));
            String[] batchIds = split(r.param("batch_id")), batchNames = split(r.param("batch_name"));
            if (farmIds.length != batchIds.length || farmNames.length != batchIds.length || batchNames.length != batchIds.length) {
                return Reply.iotFail("养殖场与栋舍不对应");
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < batchIds.length; i++) {
                Map<String, String> batch = new LinkedHashMap<>();
                batch.put("farm_id", farmIds[i]);
                batch.put("farm_name", farmNames[i]);
                batch.put("batch_id", batchIds[i]);
                batch.put("batch_name", batchNames[i]);
                list.add(batch);
            }
            state(r).batches.put(user.ticket, list);
            return Reply.iot(null);
        });
        server.route(h, "getDeviceList", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (Device device : devices(r, user, null)) {
                Map<String, String> row = new LinkedHashMap<>(device.fields);
                row.put("status", status(r, device));
                list.add(row);
            }
            return Reply.iot(list);
        });
        server.route(h, "getCode", r -> newSerial(r, "HK"));
        server.route(h, "camera/getCode", r -> newSerial(r, "SX"));
        server.route(h, "createDevice", r -> create(r, CONTROLLER));
        server.route(h, "camera/createDevice", r -> create(r, CAMERA));
        server.route(h, "updateDevice", r -> update(r, CONTROLLER));
        server.route(h, "camera/updateDevice", r -> update(r, CAMERA));
        server.route(h, "deleteDevice", r -> delete(r, CONTROLLER));
        server.route(h, "camera/deleteDevice", r -> delete(r, CAMERA));
        server.route(h, "camera/getVideoList", r -> {
            List<Map<String, String>> videos = new ArrayList<>();
            for (Device camera : state(r).devices) {
                JsonObject machine = machine(r, camera);
                if (CAMERA.equals(camera.get("device_type")) && camera.get("batch_id").equals(r.param("batch_id"))
                        && machine != null && machine.has("stream")) {
                    Map<String, String> video = new LinkedHashMap<>();
                    video.put("device_name", camera.get("device_name"));
                    video.put("url", machine.get("stream").getAsString());
                    videos.add(video);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("videoRecordList", videos);
            return Reply.iot(data);
        });
        server.route(h, "getCountInfo", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            List<Device> mine = devices(r, user, null);
            int online = 0;
            for (Device device : mine) {
                if ("ONLINE".equals(status(r, device))) {
                    online++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("percentage", (mine.isEmpty() ? 0 : Math.round(online * 100f / mine.size())) + "%");
            data.put("online", String.valueOf(online));
            data.put("total", String.valueOf(mine.size()));
            data.put("warningcount", String.valueOf(alarms(r, user).size()));
            return Reply.iot(data);
        });
        server.route(h, "getNewDataPhone", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            Map<String, Map<String, Object>> farms = new LinkedHashMap<>();
            for (Map<String, String> batch : batchesOf(r, user)) {
                Map<String, Object> farm = farm(farms, batch);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("batch_id", batch.get("batch_id"));
                info.put("batch_name", batch.get("batch_name"));
                info.put("cameradata", devices(r, user, CAMERA).stream()
                        .anyMatch(d -> d.get("batch_id").equals(batch.get("batch_id"))) ? "1" : "0");
                List<JsonObject> shadow = new ArrayList<>();
                shadow.add(latest(r, user, batch));
                info.put("shadowList", shadow);
                batchList(farm).add(info);
            }
            return Reply.iot(new ArrayList<>(farms.values()));
        });
        server.route(h, "getNewDataPhoneV2", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            JsonArray keys = iot(r).getAsJsonArray("detail_keys");
            List<String> labels = new ArrayList<>();
            for (JsonElement key : keys) {
                labels.add(key.getAsJsonObject().get("label").getAsString());
            }
            Map<String, Map<String, Object>> farms = new LinkedHashMap<>();
            for (Map<String, String> batch : batchesOf(r, user)) {
                JsonObject reading = latest(r, user, batch);
                List<String> values = new ArrayList<>();
                for (JsonElement key : keys) {
                    String field = key.getAsJsonObject().get("field").getAsString();
                    values.add(reading.has(field) ? reading.get(field).getAsString() : "--");
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("batch_name", batch.get("batch_name"));
                info.put("newShadowList", values);
                Map<String, Object> farm = farm(farms, batch);
                farm.remove("farm_id");
                batchList(farm).add(info);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("keyList", labels);
            data.put("farmInfo", new ArrayList<>(farms.values()));
            return Reply.iot(data);
        });
        server.route(h, "getDeviceWarningList", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            List<Map<String, String>> all = alarms(r, user);
            int size = Math.max(1, r.intParam("pageSize", 10));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalPage", Reply.pages(all, size));
            data.put("list", Reply.page(all, r.intParam("pageNum", 1), size));
            return Reply.iot(data);
        });
        server.route(h, "getShadowHistory", r -> {
            User user = r.user();
            if (user == null) {
                return Reply.iotFail("用户不存在");
            }
            int minutes = r.intParam("hour", 6) * 60;
            List<JsonObject> list = new ArrayList<>();
            for (Device device : devices(r, user, CONTROLLER)) {
                JsonObject machine = machine(r, device);
                if (machine == null || !device.get("batch_id").equals(r.param("batch_id"))) {
                    continue;
                }
                for (JsonElement e : machine.getAsJsonArray("readings")) {
                    if (e.getAsJsonObject().get("minutes_ago").getAsInt() <= minutes) {
                        list.add(reading(machine, e.getAsJsonObject()));
                    }
                }
            }
            list.sort((a, b) -> b.get("createtime").getAsString().compareTo(a.get("createtime").getAsString()));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalPage", 1);
            page.put("list", list);
            String[] names = {"temperatureInfo", "humidityInfo", "carbonDioxideInfo", "ammoniaInfo", "windSpeedInfo"};
            int type = r.intParam("type", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put(type >= 1 && type <= 5 ? names[type - 1] : "shadowList", page);
            return Reply.iot(data);
        });
    }

    private static State state(Request r) {
        return r.store.state(State.class);
    }

    private static JsonObject iot(Request r) {
        return r.store.data.getAsJsonObject("iot");
    }

    private static String[] split(String csv) {
        return csv.isEmpty() ? new String[0] : csv.split(",", -1);
    }

    /** The user's devices, of one kind or (kind null) all. */
    private static List<Device> devices(Request r, User user, String kind) {
        List<Device> list = new ArrayList<>();
        for (Device device : state(r).devices) {
            if (device.owner.equals(user.ticket) && (kind == null || kind.equals(device.get("device_type")))) {
                list.add(device);
            }
        }
        return list;
    }

    /** The machine of data.json with the device's node_id and kind, or null. */
    private static JsonObject machine(Request r, Device device) {
        for (JsonElement e : iot(r).getAsJsonArray("machines")) {
            JsonObject machine = e.getAsJsonObject();
            if (machine.get("node_id").getAsString().equals(device.get("node_id"))
                    && machine.get("device_type").getAsString().equals(device.get("device_type"))) {
                return machine;
            }
        }
        return null;
    }

    /** A machine that never reported to the platform is not activated. */
    private static String status(Request r, Device device) {
        JsonObject machine = machine(r, device);
        return machine == null ? "INACTIVE" : machine.get("status").getAsString();
    }

    private static List<Map<String, String>> batchesOf(Request r, User user) {
        List<Map<String, String>> list = state(r).batches.get(user.ticket);
        return list == null ? new ArrayList<>() : list;
    }

    private static Map<String, Object> farm(Map<String, Map<String, Object>> farms, Map<String, String> batch) {
        return farms.computeIfAbsent(batch.get("farm_id"), id -> {
            Map<String, Object> farm = new LinkedHashMap<>();
            farm.put("farm_id", id);
            farm.put("farm_name", batch.get("farm_name"));
            farm.put("batchInfoList", new ArrayList<Map<String, Object>>());
            return farm;
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> batchList(Map<String, Object> farm) {
        return (List<Map<String, Object>>) farm.get("batchInfoList");
    }

    /** A machine's reading with its targets and time; a time minutes_ago before now. */
    private static JsonObject reading(JsonObject machine, JsonObject raw) {
        JsonObject reading = machine.getAsJsonObject("targets").deepCopy();
        for (Map.Entry<String, JsonElement> e : raw.entrySet()) {
            reading.add(e.getKey(), e.getValue());
        }
        reading.addProperty("createtime", time(raw.get("minutes_ago").getAsInt()));
        reading.remove("minutes_ago");
        return reading;
    }

    /** The newest reading of the user's controllers in the batch; "--" everywhere when there is none. */
    private static JsonObject latest(Request r, User user, Map<String, String> batch) {
        JsonObject best = null;
        int bestAgo = Integer.MAX_VALUE;
        for (Device device : devices(r, user, CONTROLLER)) {
            JsonObject machine = machine(r, device);
            if (machine == null || !device.get("batch_id").equals(batch.get("batch_id"))) {
                continue;
            }
            for (JsonElement e : machine.getAsJsonArray("readings")) {
                int ago = e.getAsJsonObject().get("minutes_ago").getAsInt();
                if (ago < bestAgo) {
                    bestAgo = ago;
                    best = reading(machine, e.getAsJsonObject());
                }
            }
        }
        if (best == null) {
            best = new JsonObject();
            for (JsonElement key : iot(r).getAsJsonArray("detail_keys")) {
                best.addProperty(key.getAsJsonObject().get("field").getAsString(), "--");
            }
            best.addProperty("comm_error", "--");
            best.addProperty("alarm_status", "--");
        }
        best.addProperty("batch_id", batch.get("batch_id"));
        best.addProperty("farm_id", batch.get("farm_id"));
        return best;
    }

    /** The alarms the machines of the user's controllers raised, newest first. */
    private static List<Map<String, String>> alarms(Request r, User user) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Device device : devices(r, user, CONTROLLER)) {
            JsonObject machine = machine(r, device);
            if (machine == null) {
                continue;
            }
            for (JsonElement e : machine.getAsJsonArray("alarms")) {
                JsonObject alarm = e.getAsJsonObject();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("farm_name", device.get("farm_name"));
                row.put("batch_name", device.get("batch_name"));
                row.put("warning_type", alarm.get("warning_type").getAsString());
                row.put("warning_value", alarm.get("warning_value").getAsString());
                row.put("value_min", alarm.get("value_min").getAsString());
                row.put("value_max", alarm.get("value_max").getAsString());
                row.put("createtime", time(alarm.get("minutes_ago").getAsInt()));
                list.add(row);
            }
        }
        list.sort((a, b) -> b.get("createtime").compareTo(a.get("createtime")));
        return list;
    }

    private static String time(int minutesAgo) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
    }

    private static Object newSerial(Request r, String prefix) {
        if (r.user() == null) {
            return Reply.iotFail("用户不存在");
        }
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        Map<String, String> data = new LinkedHashMap<>();
        data.put("code", prefix + year + String.format(Locale.ROOT, "%05d", ++state(r).serials));
        return Reply.iot(data);
    }

    private static Object create(Request r, String kind) {
        User user = r.user();
        if (user == null) {
            return Reply.iotFail("用户不存在");
        }
        Device device = new Device();
        device.owner = user.ticket;
        device.fields.put("device_id", String.valueOf(r.store.nextId()));
        device.fields.put("project_id", "p" + user.uid);
        device.fields.put("device_type", kind);
        for (String name : FIELDS) {
            device.fields.put(name, r.param(name));
        }
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.YEAR, 1);
        device.fields.put("exp_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(expires.getTime()));
        state(r).devices.add(device);
        return Reply.iot(null);
    }

    private static Object update(Request r, String kind) {
        User user = r.user();
        if (user == null) {
            return Reply.iotFail("用户不存在");
        }
        for (Device device : devices(r, user, kind)) {
            if (device.get("device_id").equals(r.param("device_id"))) {
                for (String name : FIELDS) {
                    if (r.has(name)) {
                        device.fields.put(name, r.param(name));
                    }
                }
                return Reply.iot(null);
            }
        }
        return Reply.iotFail("设备不存在");
    }

    private static Object delete(Request r, String kind) {
        User user = r.user();
        if (user == null) {
            return Reply.iotFail("用户不存在");
        }
        for (Device device : devices(r, user, kind)) {
            if (device.get("node_id").equals(r.param("node_id")) && device.get("project_id").equals(r.param("project_id"))) {
                state(r).devices.remove(device);
                return Reply.iot(null);
            }
        }
        return Reply.iotFail("设备不存在");
    }
}

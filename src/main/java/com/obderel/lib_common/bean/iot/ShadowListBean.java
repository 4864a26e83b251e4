/*
 * Holds one page of records as a plain data object: four int paging counters plus a list of nested
 * ListBean rows, each row being a flat set of String fields. Nothing here computes, validates or
 * relates the values; every getter returns exactly what the matching setter last stored, and an
 * unset field reads as 0 for the ints and null for the references. Callers fill the object through
 * the setters and read it back through the getters in any order. Because every row value is a
 * String, any numeric or time handling must happen in the code that reads it.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class ShadowListBean {

    /**
     * The four paging counters are independent; no setter checks one against another or against
     * the list size.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Not derived from total and pageSize: after setTotal(45) and setPageSize(20) alone,
     * getTotalPage() still returns 0 rather than 3, so whoever fills the object must set it
     * explicitly.
     */
    private int totalPage;
    private int total;
    /**
     * Stays null until setList is called, so callers should guard against null before iterating.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Hands back the same List reference that was stored, so changes a caller makes to it are
     * visible to every other holder of this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference as given, without copying; passing null is accepted and later yields
     * null from getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page; every field is a String, so an absent value is null and a numeric
     * reading such as a temperature stays text until the reader parses it, which can fail on null
     * or non-numeric content.
     */
    public static class ListBean {

        /**
         * Typed String here, unlike the int id of TemperatureInfoBean.ListBean, so rows of the two
         * classes cannot share an id field without conversion.
         */
        private String id;
        private String project_id;
        private String device_id;
        private String batch_id;
        private String farm_id;
        /**
         * Separate from temp_target further down; setting one leaves the other unchanged.
         */
        private String target_temp;
        private String average_temp;
        /**
         * Three numbered fields with no shared array, so code that loops over them must name each
         * getter in turn.
         */
        private String room_temp1;
        private String room_temp2;
        private String room_temp3;
        private String furnace_temp;
        private String outdoor_temp;
        private String indoor_humi;
        private String nega_pressure;
        private String wind_speed;
        private String co2_ppm;
        private String nh3_ppm;
        private String water_cons;
        private String fodder_cons;
        private String day_old;
        private String target_stove_on;
        private String target_stove_off;
        private String pump_speed;
        private String fan_speed;
        private String time_ctrl_sum;
        private String time_ctrl_on;
        private String fan_on_pcs;
        private String wet_curtain_status;
        /**
         * This field and the ones through water_meter_alarm are plain strings; no code here
         * interprets them as flags, so any test of their value belongs to the caller.
         */
        private String alarm_status;
        private String furnace_temp_low;
        private String probe_error;
        private String room_temp_low;
        private String room_temp_high;
        private String furnace_temp_high;
        private String water_meter_alarm;
        /**
         * Kept as raw text with no date parsing or format check, so ordering rows by this value
         * compares strings, not times.
         */
        private String createtime;
        /**
         * Independent of target_temp; neither setter touches the other field.
         */
        private String temp_target;
        /**
         * This and the following *_target fields are stored and returned unchanged, with no check
         * against the matching readings above.
         */
        private String humi_target;
        private String wind_speed_target;
        private String co2_target;
        private String nh3_target;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getFarm_id() {
            return farm_id;
        }

        public void setFarm_id(String farm_id) {
            this.farm_id = farm_id;
        }

        public String getTarget_temp() {
            return target_temp;
        }

        public void setTarget_temp(String target_temp) {
            this.target_temp = target_temp;
        }

        public String getAverage_temp() {
            return average_temp;
        }

        public void setAverage_temp(String average_temp) {
            this.average_temp = average_temp;
        }

        public String getRoom_temp1() {
            return room_temp1;
        }

        public void setRoom_temp1(String room_temp1) {
            this.room_temp1 = room_temp1;
        }

        public String getRoom_temp2() {
            return room_temp2;
        }

        public void setRoom_temp2(String room_temp2) {
            this.room_temp2 = room_temp2;
        }

        public String getRoom_temp3() {
            return room_temp3;
        }

        public void setRoom_temp3(String room_temp3) {
            this.room_temp3 = room_temp3;
        }

        public String getFurnace_temp() {
            return furnace_temp;
        }

        public void setFurnace_temp(String furnace_temp) {
            this.furnace_temp = furnace_temp;
        }

        public String getOutdoor_temp() {
            return outdoor_temp;
        }

        public void setOutdoor_temp(String outdoor_temp) {
            this.outdoor_temp = outdoor_temp;
        }

        public String getIndoor_humi() {
            return indoor_humi;
        }

        public void setIndoor_humi(String indoor_humi) {
            this.indoor_humi = indoor_humi;
        }

        public String getNega_pressure() {
            return nega_pressure;
        }

        public void setNega_pressure(String nega_pressure) {
            this.nega_pressure = nega_pressure;
        }

        public String getWind_speed() {
            return wind_speed;
        }

        public void setWind_speed(String wind_speed) {
            this.wind_speed = wind_speed;
        }

        public String getCo2_ppm() {
            return co2_ppm;
        }

        public void setCo2_ppm(String co2_ppm) {
            this.co2_ppm = co2_ppm;
        }

        public String getNh3_ppm() {
            return nh3_ppm;
        }

        public void setNh3_ppm(String nh3_ppm) {
            this.nh3_ppm = nh3_ppm;
        }

        public String getWater_cons() {
            return water_cons;
        }

        public void setWater_cons(String water_cons) {
            this.water_cons = water_cons;
        }

        public String getFodder_cons() {
            return fodder_cons;
        }

        public void setFodder_cons(String fodder_cons) {
            this.fodder_cons = fodder_cons;
        }

        public String getDay_old() {
            return day_old;
        }

        public void setDay_old(String day_old) {
            this.day_old = day_old;
        }

        public String getTarget_stove_on() {
            return target_stove_on;
        }

        public void setTarget_stove_on(String target_stove_on) {
            this.target_stove_on = target_stove_on;
        }

        public String getTarget_stove_off() {
            return target_stove_off;
        }

        public void setTarget_stove_off(String target_stove_off) {
            this.target_stove_off = target_stove_off;
        }

        public String getPump_speed() {
            return pump_speed;
        }

        public void setPump_speed(String pump_speed) {
            this.pump_speed = pump_speed;
        }

        public String getFan_speed() {
            return fan_speed;
        }

        public void setFan_speed(String fan_speed) {
            this.fan_speed = fan_speed;
        }

        public String getTime_ctrl_sum() {
            return time_ctrl_sum;
        }

        public void setTime_ctrl_sum(String time_ctrl_sum) {
            this.time_ctrl_sum = time_ctrl_sum;
        }

        public String getTime_ctrl_on() {
            return time_ctrl_on;
        }

        public void setTime_ctrl_on(String time_ctrl_on) {
            this.time_ctrl_on = time_ctrl_on;
        }

        public String getFan_on_pcs() {
            return fan_on_pcs;
        }

        public void setFan_on_pcs(String fan_on_pcs) {
            this.fan_on_pcs = fan_on_pcs;
        }

        public String getWet_curtain_status() {
            return wet_curtain_status;
        }

        public void setWet_curtain_status(String wet_curtain_status) {
            this.wet_curtain_status = wet_curtain_status;
        }

        public String getAlarm_status() {
            return alarm_status;
        }

        public void setAlarm_status(String alarm_status) {
            this.alarm_status = alarm_status;
        }

        public String getFurnace_temp_low() {
            return furnace_temp_low;
        }

        public void setFurnace_temp_low(String furnace_temp_low) {
            this.furnace_temp_low = furnace_temp_low;
        }

        public String getProbe_error() {
            return probe_error;
        }

        public void setProbe_error(String probe_error) {
            this.probe_error = probe_error;
        }

        public String getRoom_temp_low() {
            return room_temp_low;
        }

        public void setRoom_temp_low(String room_temp_low) {
            this.room_temp_low = room_temp_low;
        }

        public String getRoom_temp_high() {
            return room_temp_high;
        }

        public void setRoom_temp_high(String room_temp_high) {
            this.room_temp_high = room_temp_high;
        }

        public String getFurnace_temp_high() {
            return furnace_temp_high;
        }

        public void setFurnace_temp_high(String furnace_temp_high) {
            this.furnace_temp_high = furnace_temp_high;
        }

        public String getWater_meter_alarm() {
            return water_meter_alarm;
        }

        public void setWater_meter_alarm(String water_meter_alarm) {
            this.water_meter_alarm = water_meter_alarm;
        }

        /**
         * Returns the stored text unchanged, or null if never set.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTemp_target() {
            return temp_target;
        }

        public void setTemp_target(String temp_target) {
            this.temp_target = temp_target;
        }

        public String getHumi_target() {
            return humi_target;
        }

        public void setHumi_target(String humi_target) {
            this.humi_target = humi_target;
        }

        public String getWind_speed_target() {
            return wind_speed_target;
        }

        public void setWind_speed_target(String wind_speed_target) {
            this.wind_speed_target = wind_speed_target;
        }

        public String getCo2_target() {
            return co2_target;
        }

        public void setCo2_target(String co2_target) {
            this.co2_target = co2_target;
        }

        public String getNh3_target() {
            return nh3_target;
        }

        /**
         * Like every setter in this class, assigns without validation, so an empty or null string
         * is stored as is.
         */
        public void setNh3_target(String nh3_target) {
            this.nh3_target = nh3_target;
        }
    }
}

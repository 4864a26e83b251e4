/*
 * Holds a response as a three-level tree of plain mutable beans: an outer envelope with a code, a
 * message and a list of farm entries, each farm with a list of batch entries, and each batch with
 * a list of per-device reading records. The farm and batch levels implement the picker library's
 * IPickerViewData, so lists of them can be given to a picker that asks each item for its display
 * text; the reading records do not. There are no constructors, validation or defaults, so every
 * field is null until a setter or a field-based mapper fills it. Getters and setters pass
 * references straight through, so a list read from one level is the same object that level holds.
 */
package com.obderel.lib_common.bean.iot;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Envelope at the top of the tree. Nothing here checks code before data is read, so callers decide
 * which code value means success and must handle data being null.
 */
public class NewDataPhoneBean {

    /**
     * Status code kept as text, so compare it as a String rather than a number.
     */
    private String code;
    /**
     * Free text that travels with the code; null when never set.
     */
    private String message;
    /**
     * Farm entries in the order they were stored; null if never set and possibly empty, so guard
     * both cases before indexing.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying, so later changes the caller makes to that
     * list show through here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One farm and its batches. Implementing IPickerViewData lets a list of these be shown in a
     * picker, which labels each item through getPickerViewText.
     */
    public static class DataBean implements IPickerViewData{

        /**
         * Identifier kept as text; ShadowListBean carries its own farm_id, and nothing here ties
         * the two together.
         */
        private String farm_id;
        /**
         * Doubles as the picker label, so changing it changes what a picker shows for this farm.
         */
        private String farm_name;
        /**
         * Batches under this farm; null or empty when none were set, so any picker column built
         * from it must handle both.
         */
        private List<BatchInfoListBean> batchInfoList;

        public String getFarm_id() {
            return farm_id;
        }

        public void setFarm_id(String farm_id) {
            this.farm_id = farm_id;
        }

        public String getFarm_name() {
            return farm_name;
        }

        public void setFarm_name(String farm_name) {
            this.farm_name = farm_name;
        }

        /**
         * Returns the live list; sorting or filtering it in place reorders this farm's batches.
         */
        public List<BatchInfoListBean> getBatchInfoList() {
            return batchInfoList;
        }

        public void setBatchInfoList(List<BatchInfoListBean> batchInfoList) {
            this.batchInfoList = batchInfoList;
        }

        /**
         * Label for this farm: returns farm_name unchanged, with no fallback, so a null or empty
         * name is passed to the picker as it is.
         */
        @Override
        public String getPickerViewText() {
            return farm_name;
        }

        /**
         * One batch within a farm, also pickable by name. It carries two separate lists, plain
         * string entries and reading records, and no code here relates one to the other.
         */
        public static class BatchInfoListBean implements IPickerViewData{

            /**
             * Plain text held as stored; nothing in this class reads or parses it.
             */
            private String cameradata;
            /**
             * Returned by getPickerViewText as this batch's label.
             */
            private String batch_name;
            /**
             * Batch identifier; ShadowListBean repeats a batch_id of its own, and no code keeps
             * the two equal.
             */
            private String batch_id;
            /**
             * Raw string entries kept apart from shadowList; nothing here converts between them.
             */
            private List<String> deviceShadowInfoList;
            /**
             * Reading records for this batch; null until set, and it may hold several records in
             * whatever order they were stored.
             */
            private List<ShadowListBean> shadowList;

            public String getCameradata() {
                return cameradata;
            }

            /**
             * Stored exactly as given, with no trimming or validation.
             */
            public void setCameradata(String cameradata) {
                this.cameradata = cameradata;
            }

            public String getBatch_id() {
                return batch_id;
            }

            public void setBatch_id(String batch_id) {
                this.batch_id = batch_id;
            }

            public String getBatch_name() {
                return batch_name;
            }

            public void setBatch_name(String batch_name) {
                this.batch_name = batch_name;
            }

            /**
             * Returns the held list, not a copy, so sorting or filtering it in place reorders this
             * batch's records.
             */
            public List<ShadowListBean> getShadowList() {
                return shadowList;
            }

            public void setShadowList(List<ShadowListBean> shadowList) {
                this.shadowList = shadowList;
            }

            /**
             * Returns the string list itself; entries may be null or repeated, since nothing here
             * filters them.
             */
            public List<String> getDeviceShadowInfoList() {
                return deviceShadowInfoList;
            }

            public void setDeviceShadowInfoList(List<String> deviceShadowInfoList) {
                this.deviceShadowInfoList = deviceShadowInfoList;
            }

            /**
             * Label for this batch, taken directly from batch_name with no fallback when it is
             * null.
             */
            @Override
            public String getPickerViewText() {
                return batch_name;
            }

            /**
             * One reading record. Every field is a String, including measurements, targets,
             * counters and timestamps, so callers must parse values themselves and handle null,
             * empty or non-numeric text before doing arithmetic. Nothing here converts units or
             * checks ranges. It does not implement IPickerViewData, so it cannot go straight into
             * a picker.
             */
            public static class ShadowListBean {

                /**
                 * Status fields such as this one, comm_error, probe_error and water_meter_alarm
                 * are kept as the raw text stored; this class gives no meaning to any value.
                 */
                private String alarm_status;
                /**
                 * Consumption fields come in groups per quantity (fodder, gas, power, water)
                 * across several day-named slots. Each is a separate string, and no field here is
                 * computed from another.
                 */
                private String anteayer_fodder_cons;
                private String anteayer_gas_cons;
                private String anteayer_power_cons;
                private String anteayer_water_cons;
                private String average_temp;
                /**
                 * Repeats an identifier held by the enclosing batch; the value is kept as stored
                 * and is not checked against the parent.
                 */
                private String batch_id;
                private String co2_ppm;
                private String co2_target;
                private String comm_error;
                /**
                 * Timestamp kept as text and not parsed here, so any ordering by it as a String is
                 * lexical rather than by time.
                 */
                private String createtime;
                /**
                 * Also a String, so convert it before comparing ages: as text, "10" sorts before
                 * "9".
                 */
                private String day_old;
                private String device_id;
                private String farm_id;
                private String fodder_cons;
                /**
                 * Furnace temperature has a reading, a low/high pair and a target low/high pair,
                 * all separate strings; nothing enforces that low is at or below high.
                 */
                private String furnace_temp;
                private String furnace_temp_high;
                private String furnace_temp_low;
                private String gas_meter_reading;
                /**
                 * Targets such as this, temp_target, co2_target, nh3_target and wind_speed_target
                 * sit beside readings in the same record; pairing a reading with its target is
                 * left to the caller.
                 */
                private String humi_target;
                /**
                 * Record identifier, separate from device_id, project_id, farm_id and batch_id;
                 * none of them is checked for uniqueness here.
                 */
                private String id;
                private String illumination;
                private String indoor_humi;
                private String nega_pressure;
                private String nh3_ppm;
                private String nh3_target;
                private String outdoor_humi;
                private String outdoor_temp;
                private String power_meter_reading;
                private String probe_error;
                private String project_id;
                private String pump_speed;
                /**
                 * Three numbered room readings plus average_temp, each stored independently;
                 * average_temp is not derived from the three here, so the values can disagree.
                 */
                private String room_temp1;
                private String room_temp2;
                private String room_temp3;
                /**
                 * Low and high bounds are stored separately, with no check that low is at or below
                 * high.
                 */
                private String room_temp_high;
                private String room_temp_low;
                private String target_furnace_temp_high;
                private String target_furnace_temp_low;
                private String target_temp;
                private String target_water_temp_high;
                private String target_water_temp_low;
                private String temp_target;
                private String time_ctrl_on;
                private String time_ctrl_sum;
                private String today_fodder_cons;
                private String today_gas_cons;
                private String today_power_cons;
                private String today_water_cons;
                private String water_cons;
                private String water_meter_alarm;
                private String water_meter_reading;
                private String weighing_meter_reading;
                private String wind_speed;
                private String wind_speed_target;
                private String yesterday_fodder_cons;
                private String yesterday_gas_cons;
                private String yesterday_power_cons;
                private String yesterday_water_cons;
                /**
                 * Fan speed and fan count are separate strings; a count of "0" with a non-zero
                 * speed is not rejected here.
                 */
                private String fan_speed;
                private String fan_on_pcs;
                private String wet_curtain_status;

                /**
                 * Declared apart from the other fields, as are water_temp_low and water_temp_high
                 * further down; where a field sits in the class body does not change behaviour.
                 */
                private String water_temp;

                /**
                 * The accessors below follow no field order; each pair reads or writes only its
                 * own field, with no side effects or cross-field updates.
                 */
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

                public void setNh3_target(String nh3_target) {
                    this.nh3_target = nh3_target;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                /**
                 * Declared mid-class but still ordinary instance fields, null until set like the
                 * rest.
                 */
                private String water_temp_low;
                private String water_temp_high;

                public String getWater_temp_low() {
                    return water_temp_low;
                }

                public void setWater_temp_low(String water_temp_low) {
                    this.water_temp_low = water_temp_low;
                }

                public String getWater_temp_high() {
                    return water_temp_high;
                }

                public void setWater_temp_high(String water_temp_high) {
                    this.water_temp_high = water_temp_high;
                }

                /**
                 * Target water bounds are independent of the readings water_temp_low and
                 * water_temp_high, and the setters do not compare them.
                 */
                public String getTarget_water_temp_low() {
                    return target_water_temp_low;
                }

                public void setTarget_water_temp_low(String target_water_temp_low) {
                    this.target_water_temp_low = target_water_temp_low;
                }

                public String getTarget_water_temp_high() {
                    return target_water_temp_high;
                }

                public void setTarget_water_temp_high(String target_water_temp_high) {
                    this.target_water_temp_high = target_water_temp_high;
                }

                public String getWater_temp() {
                    return water_temp;
                }

                public void setWater_temp(String water_temp) {
                    this.water_temp = water_temp;
                }

                public String getComm_error() {
                    return comm_error;
                }

                public void setComm_error(String comm_error) {
                    this.comm_error = comm_error;
                }

                public String getOutdoor_humi() {
                    return outdoor_humi;
                }

                public void setOutdoor_humi(String outdoor_humi) {
                    this.outdoor_humi = outdoor_humi;
                }

                public String getIllumination() {
                    return illumination;
                }

                public void setIllumination(String illumination) {
                    this.illumination = illumination;
                }

                public String getAnteayer_water_cons() {
                    return anteayer_water_cons;
                }

                public void setAnteayer_water_cons(String anteayer_water_cons) {
                    this.anteayer_water_cons = anteayer_water_cons;
                }

                /**
                 * A plain total stored beside the day-named water fields; nothing here sums those
                 * into it.
                 */
                public String getWater_cons() {
                    return water_cons;
                }

                public void setWater_cons(String water_cons) {
                    this.water_cons = water_cons;
                }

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

                /**
                 * Changing this does not move the record to another batch; only the enclosing
                 * shadowList decides where a record sits in the tree.
                 */
                public void setBatch_id(String batch_id) {
                    this.batch_id = batch_id;
                }

                public String getFarm_id() {
                    return farm_id;
                }

                /**
                 * As with batch_id, the farm is set by the list holding the record, not by this
                 * value.
                 */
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

                /**
                 * Each numbered room reading has its own accessor pair, and there is no indexed
                 * access, so adding a fourth means a new field plus a getter and setter.
                 */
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

                public String getFodder_cons() {
                    return fodder_cons;
                }

                public void setFodder_cons(String fodder_cons) {
                    this.fodder_cons = fodder_cons;
                }

                /**
                 * Returns the raw text; Integer.parseInt throws NumberFormatException on null or
                 * empty input, so check both before converting.
                 */
                public String getDay_old() {
                    return day_old;
                }

                public void setDay_old(String day_old) {
                    this.day_old = day_old;
                }

                public String getTarget_furnace_temp_low() {
                    return target_furnace_temp_low;
                }

                public void setTarget_furnace_temp_low(String target_furnace_temp_low) {
                    this.target_furnace_temp_low = target_furnace_temp_low;
                }

                public String getTarget_furnace_temp_high() {
                    return target_furnace_temp_high;
                }

                public void setTarget_furnace_temp_high(String target_furnace_temp_high) {
                    this.target_furnace_temp_high = target_furnace_temp_high;
                }

                public String getPump_speed() {
                    return pump_speed;
                }

                public void setPump_speed(String pump_speed) {
                    this.pump_speed = pump_speed;
                }

                /**
                 * Fan, pump and wind speeds each have their own string, and no unit is stored with
                 * any of them.
                 */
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

                /**
                 * Returned exactly as stored; compare it with equals against the expected text,
                 * after a null check.
                 */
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
                 * Whatever text is stored is returned unchanged, including any leading zeros or
                 * trailing decimal places; convert to BigDecimal or double only where arithmetic
                 * is needed.
                 */
                public String getWater_meter_reading() {
                    return water_meter_reading;
                }

                public void setWater_meter_reading(String water_meter_reading) {
                    this.water_meter_reading = water_meter_reading;
                }

                public String getAnteayer_fodder_cons() {
                    return anteayer_fodder_cons;
                }

                public void setAnteayer_fodder_cons(String anteayer_fodder_cons) {
                    this.anteayer_fodder_cons = anteayer_fodder_cons;
                }

                public String getGas_meter_reading() {
                    return gas_meter_reading;
                }

                public void setGas_meter_reading(String gas_meter_reading) {
                    this.gas_meter_reading = gas_meter_reading;
                }

                public String getPower_meter_reading() {
                    return power_meter_reading;
                }

                public void setPower_meter_reading(String power_meter_reading) {
                    this.power_meter_reading = power_meter_reading;
                }

                /**
                 * The today, yesterday and other day-named fields form a series per quantity. To
                 * find a change between days, parse two of them after checking both are non-null:
                 * "12.5" for today and "10" for yesterday give 2.5.
                 */
                public String getToday_fodder_cons() {
                    return today_fodder_cons;
                }

                public void setToday_fodder_cons(String today_fodder_cons) {
                    this.today_fodder_cons = today_fodder_cons;
                }

                public String getToday_gas_cons() {
                    return today_gas_cons;
                }

                public void setToday_gas_cons(String today_gas_cons) {
                    this.today_gas_cons = today_gas_cons;
                }

                public String getToday_power_cons() {
                    return today_power_cons;
                }

                public void setToday_power_cons(String today_power_cons) {
                    this.today_power_cons = today_power_cons;
                }

                public String getToday_water_cons() {
                    return today_water_cons;
                }

                public void setToday_water_cons(String today_water_cons) {
                    this.today_water_cons = today_water_cons;
                }

                public String getAnteayer_gas_cons() {
                    return anteayer_gas_cons;
                }

                public void setAnteayer_gas_cons(String anteayer_gas_cons) {
                    this.anteayer_gas_cons = anteayer_gas_cons;
                }

                public String getAnteayer_power_cons() {
                    return anteayer_power_cons;
                }

                public void setAnteayer_power_cons(String anteayer_power_cons) {
                    this.anteayer_power_cons = anteayer_power_cons;
                }

                public String getWeighing_meter_reading() {
                    return weighing_meter_reading;
                }

                public void setWeighing_meter_reading(String weighing_meter_reading) {
                    this.weighing_meter_reading = weighing_meter_reading;
                }

                public String getYesterday_fodder_cons() {
                    return yesterday_fodder_cons;
                }

                public void setYesterday_fodder_cons(String yesterday_fodder_cons) {
                    this.yesterday_fodder_cons = yesterday_fodder_cons;
                }

                public String getYesterday_gas_cons() {
                    return yesterday_gas_cons;
                }

                public void setYesterday_gas_cons(String yesterday_gas_cons) {
                    this.yesterday_gas_cons = yesterday_gas_cons;
                }

                public String getYesterday_power_cons() {
                    return yesterday_power_cons;
                }

                public void setYesterday_power_cons(String yesterday_power_cons) {
                    this.yesterday_power_cons = yesterday_power_cons;
                }

                public String getYesterday_water_cons() {
                    return yesterday_water_cons;
                }

                /**
                 * Last accessor. The record has no equals, hashCode or toString of its own, so two
                 * records with the same values compare unequal and print as default object text.
                 */
                public void setYesterday_water_cons(String yesterday_water_cons) {
                    this.yesterday_water_cons = yesterday_water_cons;
                }

            }
        }
    }
}

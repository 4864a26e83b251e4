/*
 * A reply holding a top-level code and message plus a list of device entries in data. Each
 * DataBean is a flat set of string fields with matching getters and setters. It implements
 * Serializable, so an entry can be written with Java serialization, for example as an Intent
 * extra. The bean does no parsing or checking of its own: values stay exactly as the reply gives
 * them and remain null when absent.
 */
package com.obderel.lib_common.iotbean;

import java.io.Serializable;
import java.util.List;

public class GetDeviceListBean {

    private String code;
    /**
     * Null when the reply omits the list, so callers must check before iterating. The order is
     * whatever the reply gives.
     */
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Java serialization needs every field to be serializable too. All fields here are Strings, so
     * any field added with another type must also be Serializable.
     */
    public static class DataBean implements Serializable {

        private String phone;
        private String offline_phone;
        private String device_id;
        private String device_type;
        private String farm_id;
        private String batch_id;
        private String warning_type;
        private String warning_defined;
        /**
         * This code is its own field, separate from the code on the outer GetDeviceListBean.
         */
        private String code;
        private String farm_name;
        private String batch_name;
        private String device_name;
        private String node_id;
        private String warning_bs;
        /**
         * Temperature and humidity limits are held as strings. Callers must parse them into
         * numbers and handle null or non-numeric text, and nothing here keeps a minimum below its
         * maximum.
         */
        private String max_temp;
        private String min_temp;
        private String max_humi;
        private String min_humi;
        private String offline_bs;
        /**
         * Kept as the raw string from the reply; no date parsing or time-zone handling happens in
         * this class.
         */
        private String exp_time;
        /**
         * Held as unparsed text, so callers compare its values as strings.
         */
        private String status;
        private String project_id;

        public String getPhone() {
            return phone;
        }

        /**
         * The setters only change this object in memory; the bean itself sends nothing anywhere.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOffline_phone() {
            return offline_phone;
        }

        public void setOffline_phone(String offline_phone) {
            this.offline_phone = offline_phone;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getFarm_id() {
            return farm_id;
        }

        public void setFarm_id(String farm_id) {
            this.farm_id = farm_id;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getWarning_type() {
            return warning_type;
        }

        public void setWarning_type(String warning_type) {
            this.warning_type = warning_type;
        }

        public String getWarning_defined() {
            return warning_defined;
        }

        public void setWarning_defined(String warning_defined) {
            this.warning_defined = warning_defined;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFarm_name() {
            return farm_name;
        }

        public void setFarm_name(String farm_name) {
            this.farm_name = farm_name;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getNode_id() {
            return node_id;
        }

        public void setNode_id(String node_id) {
            this.node_id = node_id;
        }

        public String getWarning_bs() {
            return warning_bs;
        }

        public void setWarning_bs(String warning_bs) {
            this.warning_bs = warning_bs;
        }

        public String getMax_temp() {
            return max_temp;
        }

        public void setMax_temp(String max_temp) {
            this.max_temp = max_temp;
        }

        public String getMin_temp() {
            return min_temp;
        }

        public void setMin_temp(String min_temp) {
            this.min_temp = min_temp;
        }

        public String getMax_humi() {
            return max_humi;
        }

        public void setMax_humi(String max_humi) {
            this.max_humi = max_humi;
        }

        public String getMin_humi() {
            return min_humi;
        }

        public void setMin_humi(String min_humi) {
            this.min_humi = min_humi;
        }

        public String getOffline_bs() {
            return offline_bs;
        }

        public void setOffline_bs(String offline_bs) {
            this.offline_bs = offline_bs;
        }

        public String getExp_time() {
            return exp_time;
        }

        public void setExp_time(String exp_time) {
            this.exp_time = exp_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }
    }
}

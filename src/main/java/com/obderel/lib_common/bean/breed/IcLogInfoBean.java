/*
 * Carries one detail record as plain data: the outer bean holds the code and msg strings and a
 * DataBean of twelve String fields, each read and written only through its own getter and setter.
 * Both classes implement Serializable and DataBean is static, so it can be built and serialized on
 * its own; unset fields stay null.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;

/**
 * 类描述：IC日志信息详情
 */
public class IcLogInfoBean implements Serializable {

    /**
     * code is text, so compare it with equals rather than ==; msg and data are set independently
     * of it.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Here data is a single object rather than a list, so there is no paging; getData returns null
     * until setData runs.
     */
    public static class DataBean implements Serializable {

        private String batch_id;
        private String batch_num;
        private String varieties_id;
        /**
         * Spelled chicket_time in the field and both accessors; like turn_time and out_time it is
         * raw text that nothing here parses.
         */
        private String chicket_time;
        /**
         * in_num, day_old and raise_day are strings, so parse before arithmetic:
         * Integer.parseInt("30") gives 30, and null throws NumberFormatException.
         */
        private String in_num;
        private String day_old;
        private String batch_name;
        private String varieties_name;
        private String raise_day;
        private String turn_time;
        private String turn_batch;
        private String out_time;

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getBatch_num() {
            return batch_num;
        }

        public void setBatch_num(String batch_num) {
            this.batch_num = batch_num;
        }

        public String getVarieties_id() {
            return varieties_id;
        }

        public void setVarieties_id(String varieties_id) {
            this.varieties_id = varieties_id;
        }

        public String getChicket_time() {
            return chicket_time;
        }

        public void setChicket_time(String chicket_time) {
            this.chicket_time = chicket_time;
        }

        public String getIn_num() {
            return in_num;
        }

        public void setIn_num(String in_num) {
            this.in_num = in_num;
        }

        public String getDay_old() {
            return day_old;
        }

        public void setDay_old(String day_old) {
            this.day_old = day_old;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public String getVarieties_name() {
            return varieties_name;
        }

        public void setVarieties_name(String varieties_name) {
            this.varieties_name = varieties_name;
        }

        public String getRaise_day() {
            return raise_day;
        }

        public void setRaise_day(String raise_day) {
            this.raise_day = raise_day;
        }

        public String getTurn_time() {
            return turn_time;
        }

        public void setTurn_time(String turn_time) {
            this.turn_time = turn_time;
        }

        public String getTurn_batch() {
            return turn_batch;
        }

        public void setTurn_batch(String turn_batch) {
            this.turn_batch = turn_batch;
        }

        public String getOut_time() {
            return out_time;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
        }
    }
}

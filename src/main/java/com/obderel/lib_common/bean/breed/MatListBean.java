/*
 * Models a paged list. The outer object carries code and msg strings plus one DataBeanX, which
 * holds a last_page count and the list of item records. Values go into fields through setters and
 * come back out through getters, with no validation, copying or derived values. Only the innermost
 * DataBean implements Serializable, while the two wrapper classes around it do not.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

public class MatListBean {

    private String code;
    /**
     * Stays null until setData is called, so getData().getData() on an object with no data set
     * throws NullPointerException at the second call.
     */
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanX {

        /**
         * A primitive int, so an unset value reads as 0 rather than null. Nothing here compares it
         * with the size of data or with any page number.
         */
        private int last_page;
        /**
         * getData returns this list by reference, so changes a caller makes to the list are seen
         * by every holder of this DataBeanX.
         */
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Every field is a String, including the is_* flags and the ids, so any numeric or boolean
         * reading, such as testing is_sale, is left to the caller. No serialVersionUID is
         * declared, so Java derives one from the class structure. Adding, removing or retyping a
         * field therefore makes instances written before the change unreadable after it.
         */
        public static class DataBean implements Serializable {

            private String create_by;
            private String code;
            private String name;
            private String short_name;
            private String specs;
            private String period;
            private String mat_id;
            private String class_name;
            private String stop_time;
            private String unit_type;
            private String unit_id;
            private String unit_name;
            /**
             * unit_id and unit_name, like double_unit_id and dou_unit_name, are independent
             * fields, and setting one never updates the other.
             */
            private String double_unit_id;
            private String dou_unit_name;
            private String remarks;
            private String is_sale;
            private String is_batch;
            private String is_buy;
            private String is_product;
            /**
             * id sits last among the fields but is handled like the rest: a String with no
             * default, null until setId runs.
             */
            private String id;

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getMat_id() {
                return mat_id;
            }

            public void setMat_id(String mat_id) {
                this.mat_id = mat_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getStop_time() {
                return stop_time;
            }

            public void setStop_time(String stop_time) {
                this.stop_time = stop_time;
            }

            public String getUnit_type() {
                return unit_type;
            }

            public void setUnit_type(String unit_type) {
                this.unit_type = unit_type;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getDouble_unit_id() {
                return double_unit_id;
            }

            public void setDouble_unit_id(String double_unit_id) {
                this.double_unit_id = double_unit_id;
            }

            public String getDou_unit_name() {
                return dou_unit_name;
            }

            public void setDou_unit_name(String dou_unit_name) {
                this.dou_unit_name = dou_unit_name;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getIs_sale() {
                return is_sale;
            }

            public void setIs_sale(String is_sale) {
                this.is_sale = is_sale;
            }

            public String getIs_batch() {
                return is_batch;
            }

            public void setIs_batch(String is_batch) {
                this.is_batch = is_batch;
            }

            public String getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(String is_buy) {
                this.is_buy = is_buy;
            }

            public String getIs_product() {
                return is_product;
            }

            public void setIs_product(String is_product) {
                this.is_product = is_product;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

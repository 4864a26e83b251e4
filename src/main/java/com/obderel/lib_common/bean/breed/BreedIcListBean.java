/*
 * Holds a paged list response in which a code and message wrap a DataBeanX with last_page and a
 * list of DataBean rows. The row class implements Serializable, so a row can be written through
 * Java serialization on its own; its fields are all Strings. Only the first four row fields have
 * setters, and the rest expose getters only. Those hold values only when written by field access,
 * such as a reflective mapper, and stay null otherwise.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

public class BreedIcListBean {

    private String code;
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
         * Reads as 0 when never set, which cannot be told apart from a real 0.
         */
        private int last_page;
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
         * Serializable with no explicit serialVersionUID, so the JVM computes one from the class
         * shape. Adding, removing or renaming a field changes it, and rows serialized before the
         * change then fail to read back. Every field is a String, which serializes without extra
         * work, and as a static nested class the row does not pull the outer objects into its
         * serialized form.
         */
        public static class DataBean implements Serializable {

            private String batch_num;
            private String farm_name;
            private String batch_name;
            private String create_time;
            /**
             * From id onward the fields have no setters, so code building a row by hand can set
             * only the four fields above; the others stay null.
             */
            private String id;
            private String create_by;
            private String vbillcode;
            private String batch_desc;
            private String varieties_id;
            private String varieties_name;
            private String supplier_id;
            private String supplier_name;
            private String chicket_time;
            private String day_old;
            private String day_id;
            private String day_name;
            private String week_id;
            private String week_name;
            /**
             * Like every field here, these are Strings, so any arithmetic on them requires parsing
             * by the caller.
             */
            private String sunrise_stock;
            private String give_num;
            private String die_num;
            private String in_num;

            public String getBatch_num() {
                return batch_num;
            }

            public void setBatch_num(String batch_num) {
                this.batch_num = batch_num;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * Getter-only from here on; each returns the field as stored, which is null unless set
             * by field access.
             */
            public String getId() {
                return id;
            }

            public String getCreate_by() {
                return create_by;
            }

            public String getVbillcode() {
                return vbillcode;
            }

            public String getBatch_desc() {
                return batch_desc;
            }

            public String getVarieties_id() {
                return varieties_id;
            }

            public String getVarieties_name() {
                return varieties_name;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public String getChicket_time() {
                return chicket_time;
            }

            public String getDay_old() {
                return day_old;
            }

            public String getDay_id() {
                return day_id;
            }

            public String getDay_name() {
                return day_name;
            }

            public String getWeek_id() {
                return week_id;
            }

            public String getWeek_name() {
                return week_name;
            }

            public String getSunrise_stock() {
                return sunrise_stock;
            }

            public String getGive_num() {
                return give_num;
            }

            public String getDie_num() {
                return die_num;
            }

            public String getIn_num() {
                return in_num;
            }
        }
    }
}

/*
 * Holds a detail response pairing one header with a list of rows. DataBeanX carries an InfoBean
 * with id, creator, date, vbillcode, batch number, variety id and name, day_old and remarks, plus
 * a list of DataBean rows each holding term_val, mor_val, in_val and night_val. Unlike the paged
 * list beans, there is no last_page, so this shape carries no page count. String code and msg sit
 * beside data at the top.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class TemRedDetailListBean {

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
         * Null until set; the header and the rows are set separately, so one can be present
         * without the other.
         */
        private InfoBean info;
        /**
         * Rows keep the order of the list passed to setData; nothing here sorts them.
         */
        private List<DataBean> data;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * All four values are Strings, so plotting or averaging them needs a parse, and
             * Double.parseDouble throws on null or non-numeric text.
             */
            private String term_val;
            private String mor_val;
            private String in_val;
            private String night_val;

            public String getTerm_val() {
                return term_val;
            }

            public void setTerm_val(String term_val) {
                this.term_val = term_val;
            }

            public String getMor_val() {
                return mor_val;
            }

            public void setMor_val(String mor_val) {
                this.mor_val = mor_val;
            }

            public String getIn_val() {
                return in_val;
            }

            public void setIn_val(String in_val) {
                this.in_val = in_val;
            }

            public String getNight_val() {
                return night_val;
            }

            public void setNight_val(String night_val) {
                this.night_val = night_val;
            }
        }

        /**
         * Static nested, so the header can be created on its own with the implicit no-argument
         * constructor.
         */
        public static class InfoBean {

            private String id;
            private String create_by;
            private String date;
            /**
             * The same vbillcode field name appears on TemRedListBean rows; both are Strings,
             * compared with equals.
             */
            private String vbillcode;
            private String batch_num;
            /**
             * varieties_id and varieties_name are independent fields, so setting one never changes
             * the other.
             */
            private String varieties_id;
            private String varieties_name;
            /**
             * day_old is a String, not an int, so a numeric comparison needs Integer.parseInt
             * first, which throws NumberFormatException on non-digits.
             */
            private String day_old;
            private String remarks;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getVbillcode() {
                return vbillcode;
            }

            public void setVbillcode(String vbillcode) {
                this.vbillcode = vbillcode;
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

            public String getVarieties_name() {
                return varieties_name;
            }

            public void setVarieties_name(String varieties_name) {
                this.varieties_name = varieties_name;
            }

            public String getDay_old() {
                return day_old;
            }

            public void setDay_old(String day_old) {
                this.day_old = day_old;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}

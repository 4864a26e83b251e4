/*
 * Models a detail view: one DataBeanX holds an InfoBean header and a list of DataBean lines,
 * beside code and msg strings. The header and the lines are set separately, and the class keeps no
 * link between them beyond sharing one DataBeanX. All values, counts included, are Strings stored
 * and returned as given.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class OutChicketDetailListBean {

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
         * Stays null until setInfo runs, so calling a getter on getInfo() before then throws
         * NullPointerException.
         */
        private InfoBean info;
        /**
         * getData returns this list itself, so adding or removing lines through it changes this
         * object.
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

        /**
         * Each line has in_num, out_num and curr_number as separate Strings, and the class never
         * computes curr_number from the other two. With in_num "10" and out_num "3", curr_number
         * stays whatever was set, not "7".
         */
        public static class DataBean {

            private String batch_num;
            private String in_num;
            private String out_num;
            private String curr_number;
            /**
             * explain and l_id are plain Strings with no checks, and l_id has no link in code to
             * InfoBean.id.
             */
            private String explain;
            private String l_id;

            public String getBatch_num() {
                return batch_num;
            }

            public void setBatch_num(String batch_num) {
                this.batch_num = batch_num;
            }

            public String getIn_num() {
                return in_num;
            }

            public void setIn_num(String in_num) {
                this.in_num = in_num;
            }

            public String getOut_num() {
                return out_num;
            }

            public void setOut_num(String out_num) {
                this.out_num = out_num;
            }

            public String getCurr_number() {
                return curr_number;
            }

            public void setCurr_number(String curr_number) {
                this.curr_number = curr_number;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getL_id() {
                return l_id;
            }

            public void setL_id(String l_id) {
                this.l_id = l_id;
            }
        }

        /**
         * The one header beside all lines in data. week_day and day_old are independent Strings,
         * and neither is derived from date.
         */
        public static class InfoBean {

            private String id;
            private String create_by;
            private String date;
            /**
             * vbillcode is held as text, and no format or uniqueness rule is enforced here.
             */
            private String vbillcode;
            private String remarks;
            /**
             * varieties_id and varieties_name are set separately, so changing the id leaves the
             * name as it was.
             */
            private String varieties_id;
            private String varieties_name;
            private String week_day;
            private String day_old;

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

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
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

            public String getWeek_day() {
                return week_day;
            }

            public void setWeek_day(String week_day) {
                this.week_day = week_day;
            }

            public String getDay_old() {
                return day_old;
            }

            public void setDay_old(String day_old) {
                this.day_old = day_old;
            }
        }
    }
}

/*
 * Models a response whose records, each a batch_name, pom_name and date string, sit in a list
 * inside DataBeanX, so the list is reached by getData().getData(). Every field starts null and the
 * setters store what they are given without checks.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class GetAntListBean {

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

    /**
     * Wrapper level with the list as its only field; it carries no paging value.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String batch_name;
            private String pom_name;
            /**
             * Kept as a raw string; no date parsing or format check happens here.
             */
            private String date;

            public String getBatch_name() {
                return batch_name;
            }

            public void setBatch_name(String batch_name) {
                this.batch_name = batch_name;
            }

            public String getPom_name() {
                return pom_name;
            }

            public void setPom_name(String pom_name) {
                this.pom_name = pom_name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}

/*
 * Holds a paged list response in which a code and message wrap a DataBeanX. That payload carries
 * last_page and a list of DataBean rows with code, month, date and id Strings. Nothing here
 * fetches or tracks pages, and no field is parsed or checked.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class CostChangeBean {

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
         * Reads as 0 when never set, so a missing value cannot be told apart from a real 0.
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

        public static class DataBean {

            /**
             * This row-level code is a separate field from the outer response code, and the two
             * share only a name. The path to this one is getData().getData().get(i).getCode().
             */
            private String code;
            private String month;
            private String date;
            private String id;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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

/*
 * Holds a return code, a message and one DataBean with a status, a post company, a courier number
 * and a list of PathinfoBean steps. Each step pairs a context text with a time text, and all
 * values are stored as given.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class LogisticsDetailBean {

    private String retcode;
    private DataBean data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String status;
        private String post_company;
        private String courier_num;
        /**
         * pathinfo keeps entries in the list's own order; nothing here sorts them by time, so a
         * display that needs newest-first or oldest-first order must arrange them itself.
         */
        private List<PathinfoBean> pathinfo;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPost_company() {
            return post_company;
        }

        public void setPost_company(String post_company) {
            this.post_company = post_company;
        }

        public String getCourier_num() {
            return courier_num;
        }

        public void setCourier_num(String courier_num) {
            this.courier_num = courier_num;
        }

        public List<PathinfoBean> getPathinfo() {
            return pathinfo;
        }

        public void setPathinfo(List<PathinfoBean> pathinfo) {
            this.pathinfo = pathinfo;
        }

        public static class PathinfoBean {

            private String context;
            /**
             * time is a String, so ordering by it is text ordering, which matches chronological
             * order only if every entry uses the same fixed-width format.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}

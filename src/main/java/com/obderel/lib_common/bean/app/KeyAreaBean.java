/*
 * Holds a response with a retcode, a message and a list of DataBean rows. Each row mixes String
 * fields with one int field, type, and nothing is computed or checked on set or get.
 */
package com.obderel.lib_common.bean.app;

import java.util.List;

public class KeyAreaBean {

    private String retcode;
    private List<DataBean> data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String area;
        private String shell_color;
        /**
         * today and yesterday are kept as separate Strings. This class derives nothing from them,
         * so any comparison or difference must be computed by the caller after parsing.
         */
        private String today;
        private String yesterday;
        /**
         * The only primitive in the row: it reads as 0 when never set, so an absent value cannot
         * be told apart from a real 0.
         */
        private int type;
        private String spread;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getShell_color() {
            return shell_color;
        }

        public void setShell_color(String shell_color) {
            this.shell_color = shell_color;
        }

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSpread() {
            return spread;
        }

        public void setSpread(String spread) {
            this.spread = spread;
        }
    }
}

/*
 * Holds a return code, a message and a DataBean with a total page count and a list of ListsOneBean
 * groups. Each group names a province and holds a list of ListTwoBean rows, each with an area, a
 * shell color, today and yesterday values, an int type and a spread. Reading a row means walking
 * data, then lists, then each group's list, with a null check at each level.
 */
package com.obderel.lib_common.bean.pricemarket;

import java.util.List;

public class QuotationBean {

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

        /**
         * total_page is an int defaulting to 0, so a page count that was never set reads the same
         * as a real zero.
         */
        private int total_page;
        private List<ListsOneBean> lists;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ListsOneBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsOneBean> lists) {
            this.lists = lists;
        }
    }

    public static class ListTwoBean {

        private String area;
        private String shell_color;
        private String today;
        private String yesterday;
        /**
         * type is an int and reads 0 when unset, unlike the other row fields, which read null.
         */
        private int type;
        /**
         * spread is kept as a String beside today and yesterday; nothing here derives it from them
         * or checks it against them, so it is shown as received.
         */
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

    public static class ListsOneBean {

        private String province;
        private List<ListTwoBean> list;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<ListTwoBean> getList() {
            return list;
        }

        public void setList(List<ListTwoBean> list) {
            this.list = list;
        }
    }
}

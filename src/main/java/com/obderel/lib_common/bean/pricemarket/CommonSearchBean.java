/*
 * Holds a return code, a message and a DataBean that wraps a list of ListsBean entries, each
 * holding just a province name.
 */
package com.obderel.lib_common.bean.pricemarket;

import java.util.List;

public class CommonSearchBean {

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

        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }
    }

    /**
     * ListsBean is nested in the outer class rather than inside DataBean, so it is referred to as
     * CommonSearchBean.ListsBean; other classes here also have a ListsBean, and these types are
     * distinct despite the shared name.
     */
    public static class ListsBean {

        private String province;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}

/*
 * Holds a return code and a DataBean that wraps a list of ListsBean entries, each holding only an
 * area name; there is no message field. References are stored and returned as given.
 */
package com.obderel.lib_common.bean.pricemarket;

import java.util.List;

public class SearchAreaBean {

    private String retcode;
    private DataBean data;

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
     * This type is distinct from the ListsBean types nested in the other price market classes,
     * despite the same simple name.
     */
    public static class ListsBean {

        private String area;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}

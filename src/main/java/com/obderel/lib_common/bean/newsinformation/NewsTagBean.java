/*
 * Holds a response made of a string return code, a message and a list of DataTag entries, each
 * pairing a category with a title; every getter returns the stored reference and every setter
 * keeps what it is given, without copying or checking.
 */
package com.obderel.lib_common.bean.newsinformation;

import java.util.List;

public class NewsTagBean {

    private String retcode;
    /**
     * Null until setData runs; the list passed in is kept as is, so later changes made through
     * that list show up here too.
     */
    private List<DataTag> data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<DataTag> getData() {
        return data;
    }

    public void setData(List<DataTag> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataTag {

        private String category;
        private String title;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

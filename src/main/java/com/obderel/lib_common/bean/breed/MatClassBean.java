/*
 * Holds a code string, a message string and a flat list of id/value string pairs. Every accessor
 * just stores or returns its field with no checks, so each field stays null until its setter runs.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class MatClassBean {

    private String code;
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * Each entry is a plain id/value pair. This DataBean is a different class from the same-named
     * nested types in the sibling beans, so code outside must import the right one.
     */
    public static class DataBean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

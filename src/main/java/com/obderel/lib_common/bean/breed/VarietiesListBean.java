/*
 * Holds a code and msg pair and a list of id and name entries placed directly in data, one level
 * shallower than TyListBean. Here getData() already returns the list, and it returns null if the
 * list was never set.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class VarietiesListBean {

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
     * A plain pair of Strings with no checks.
     */
    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Has the same shape as AddAndEditMatBean but is a separate type: a code, a message and a DataBean
 * holding one id string.
 */
package com.obderel.lib_common.bean.breed;

public class AddAndEditSupBean {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
         * Null until set; a caller reading it after a response should check for null before using
         * it.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

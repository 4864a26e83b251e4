/*
 * Holds a response of String code, msg and data, where data is a single String rather than a
 * nested object or list; accessors pass values straight through.
 */
package com.obderel.lib_common.bean.breed;

public class SuppleBean {

    private String code;
    private String data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * Carries a retcode, a msg and a data value held as a plain String; any conversion of data to
 * another type is left to the caller.
 */
package com.obderel.lib_common.bean.common;

public class StringBean {

    private String retcode;
    private String data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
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

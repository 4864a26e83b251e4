/*
 * Holds the return code and message shared by server replies; both are strings and null until set.
 */
package com.obderel.lib_common.base;

public class BaseBean {

    private String retcode;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

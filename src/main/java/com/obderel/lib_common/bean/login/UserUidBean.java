/*
 * Pairs a string return code with an int data value, which reads 0 until set.
 */
package com.obderel.lib_common.bean.login;

public class UserUidBean {

    private String retcode;
    private int data;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

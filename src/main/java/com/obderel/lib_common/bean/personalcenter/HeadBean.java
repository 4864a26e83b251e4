/*
 * Wraps a single string return code, which is null until setRetcode is called.
 */
package com.obderel.lib_common.bean.personalcenter;

public class HeadBean {

    private String retcode;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}

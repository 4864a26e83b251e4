/*
 * Carries only a retcode String, null until set, and no data or message.
 */
package com.obderel.lib_common.bean.common;

public class SignBean {

    private String retcode;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}

/*
 * Carries a retcode and a data value kept as one String. Unlike StringBean it has no msg field, so
 * there is no message to read from it.
 */
package com.obderel.lib_common.bean.common;

public class CollectionPraiseBean {

    private String retcode;
    private String data;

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
}

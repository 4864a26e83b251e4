/*
 * Holds a retcode, a message and a list of NewsItemBean objects; the list reference is stored and
 * returned as given, with no copying or null replacement.
 */
package com.obderel.lib_common.bean.app;

import java.util.List;

public class PageIndexNewsBean {

    private String retcode;
    private List<NewsItemBean> data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<NewsItemBean> getData() {
        return data;
    }

    public void setData(List<NewsItemBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

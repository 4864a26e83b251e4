/*
 * Holds a response with a code, a message and a list of DayFormDetailDataBean objects; the list is
 * stored and returned as given, with no copy.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class ChicketbyBatchIdListBean {

    private String code;
    private List<DayFormDetailDataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DayFormDetailDataBean> getData() {
        return data;
    }

    public void setData(List<DayFormDetailDataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * Holds a response with a code, a message and a list of DataBean rows, each holding a single
 * batch_num string.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class BacthNumListBean {

    private String code;
    /**
     * Stored as the caller's list object; null and empty are separate cases for a reader.
     */
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String batch_num;

        public String getBatch_num() {
            return batch_num;
        }

        public void setBatch_num(String batch_num) {
            this.batch_num = batch_num;
        }
    }
}

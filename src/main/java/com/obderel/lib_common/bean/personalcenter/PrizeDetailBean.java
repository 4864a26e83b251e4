/*
 * Holds a return code and a list of DataBean entries, each of which carries only a creation time
 * as a String; the list is null until set and is returned by reference.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class PrizeDetailBean {

    private String retcode;
    private List<DataBean> data;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

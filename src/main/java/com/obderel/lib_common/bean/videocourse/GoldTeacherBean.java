/*
 * Carries a list reply of teacher entries: a return code, a message and a list of DataBean items.
 * Each entry has only a name, a cover and an identifier. The list is null until set, and it is
 * returned without copying.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class GoldTeacherBean {

    private String retcode;
    private List<DataBean> data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String teach_name;
        private String cover;
        /**
         * The identifier is kept as text, so a caller that needs a numeric key must parse it.
         */
        private String teach_id;

        public String getTeach_name() {
            return teach_name;
        }

        public void setTeach_name(String teach_name) {
            this.teach_name = teach_name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTeach_id() {
            return teach_id;
        }

        public void setTeach_id(String teach_id) {
            this.teach_id = teach_id;
        }
    }
}

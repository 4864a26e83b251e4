/*
 * Wraps a response whose data is a DataBeanX holding a list of DataBean entries, each a title, a
 * creation time and an id. Callers go from getData() to its own getData() to reach the entries.
 */
package com.obderel.lib_common.bean.messgaecenter;

import java.util.List;

public class BreedMessageDetailsBean {

    private String retcode;
    private DataBeanX data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Serves as the element type of the list held by DataBeanX.
     */
    public static class DataBean {

        private String title;
        /**
         * id is a String here, while MessageCenterBean entries use an int id.
         */
        private String created;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class DataBeanX {

        /**
         * Null until set; the outer getData() can also be null, so both steps need checks.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }
}

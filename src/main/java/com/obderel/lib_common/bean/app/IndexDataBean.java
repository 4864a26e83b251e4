/*
 * Holds a response with a retcode string, a message and a list of DataBean entries, each carrying
 * five String fields. Setters store references as passed, so the list held here is the caller's
 * own list object.
 */
package com.obderel.lib_common.bean.app;

import java.util.List;

public class IndexDataBean {

    /**
     * A String rather than an int, so comparisons against it need equals rather than ==.
     */
    private String retcode;
    /**
     * Null until set; to a reader, an absent list and an empty list are different states.
     */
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

        private String cms_pic;
        private String cms_title;
        /**
         * Stored as text, so any branching on its value compares strings.
         */
        private String redirect_type;
        private String url;
        private String cms_id;

        public String getCms_pic() {
            return cms_pic;
        }

        public void setCms_pic(String cms_pic) {
            this.cms_pic = cms_pic;
        }

        public String getCms_title() {
            return cms_title;
        }

        public void setCms_title(String cms_title) {
            this.cms_title = cms_title;
        }

        public String getRedirect_type() {
            return redirect_type;
        }

        public void setRedirect_type(String redirect_type) {
            this.redirect_type = redirect_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCms_id() {
            return cms_id;
        }

        public void setCms_id(String cms_id) {
            this.cms_id = cms_id;
        }
    }
}

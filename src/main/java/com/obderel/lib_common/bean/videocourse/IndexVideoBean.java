/*
 * Carries a list reply of index video entries: a return code, a message and a list of DataBean
 * items, each with a cover, url, sign, title and id. Values pass through the accessors unchanged,
 * and the list stays null until set.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class IndexVideoBean {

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

        private String cover;
        private String url;
        /**
         * A primitive int, so an entry whose sign is never set reads 0 rather than null; callers
         * cannot tell a real 0 from a missing value.
         */
        private int sign;
        private String title;
        private String id;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSign() {
            return sign;
        }

        public void setSign(int sign) {
            this.sign = sign;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

/*
 * Wraps a response of a return code and a list of content entries, with no message field; each
 * entry holds a creation time, a title, content text, a format number, a cover, a type number, a
 * URL and a string id.
 */
package com.obderel.lib_common.bean.messgaecenter;

import java.util.List;

public class MessageTypeContentBean {

    private String retcode;
    /**
     * Null until set, so callers check before iterating.
     */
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
        private String title;
        private String content;
        /**
         * format and type_no are ints defaulting to 0; this class attaches no meaning to their
         * values, so how each number is handled is decided by callers.
         */
        private int format;
        private String cover;
        private int type_no;
        private String url;
        /**
         * id is a String here although MessageCenterBean uses an int id, so ids from the two beans
         * need converting before comparison.
         */
        private String id;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFormat() {
            return format;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getType_no() {
            return type_no;
        }

        public void setType_no(int type_no) {
            this.type_no = type_no;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

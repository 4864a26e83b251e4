/*
 * Carries a list reply of video entries: a return code, a message and a list of DataBean items
 * exposed through plain accessors. The list is stored and returned by reference with no copy and
 * no checks, so it stays null until set. Callers must null-check it before reading it.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class BreedVideoBean {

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

    /**
     * One video entry whose fields are all Strings. Its fields match VideoRecommendBean except for
     * the key: this one holds id, the other holds v_id.
     */
    public static class DataBean {

        private String title;
        private String cover;
        private String teach_cover;
        private String description;
        /**
         * The view and collect_num fields are text, so sorting entries by them compares
         * characters: "9" ranks above "10" unless callers parse them first.
         */
        private String view;
        private String collect_num;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTeach_cover() {
            return teach_cover;
        }

        public void setTeach_cover(String teach_cover) {
            this.teach_cover = teach_cover;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

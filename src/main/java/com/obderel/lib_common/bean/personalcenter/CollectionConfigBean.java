/*
 * Carries a return code, a message and a list of DataBean items, each with a title, an image, a
 * keyword and a collection count. All values are plain Strings that are stored and returned by
 * reference without validation.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class CollectionConfigBean {

    private String retcode;
    /**
     * Null until setData is called, and a null list is different from an empty one, so callers
     * check for both before iterating.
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

        private String title;
        private String image;
        private String keyword;
        /**
         * collect_num is a String, so a caller that sorts or adds counts must parse it first and
         * handle a null or non-numeric value.
         */
        private String collect_num;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }
    }
}

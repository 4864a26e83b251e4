/*
 * Holds a return code, a message and a list of DataBean videos, each with a cover, a title, an add
 * time, a view count and a video id. All of these are Strings, stored and returned unchanged.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class MyCollVideoBean {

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
        private String title;
        /**
         * The time field here is add_time, not create_time as in the article bean, so code shared
         * between both kinds must call the right getter.
         */
        private String add_time;
        /**
         * view is text, so a count such as "1200" must be parsed before any arithmetic or numeric
         * sort.
         */
        private String view;
        private String video_id;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }
}

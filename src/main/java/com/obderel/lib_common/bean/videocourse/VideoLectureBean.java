/*
 * Carries one lecture reply: a return code, a message and a single DataBean that holds two
 * independent lists, info and video. The two lists are set separately, and nothing ties an info
 * entry to a video entry by position or key. Each can be null while the other is filled, so
 * callers check each one.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class VideoLectureBean {

    private String retcode;
    private DataBean data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds an info list and a video list as separate references; each getter returns its list
     * unchanged, or null if it was never set.
     */
    public static class DataBean {

        private List<InfoBean> info;
        private List<VideoBean> video;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * One info entry with a cover, a teacher name and a description, all stored as text.
         */
        public static class InfoBean {

            private String cover;
            private String teach_name;
            private String descript;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTeach_name() {
                return teach_name;
            }

            public void setTeach_name(String teach_name) {
                this.teach_name = teach_name;
            }

            public String getDescript() {
                return descript;
            }

            public void setDescript(String descript) {
                this.descript = descript;
            }
        }

        /**
         * One video entry whose key is v_id. Its view and add_time are Strings, so sorting by them
         * compares text unless callers parse first.
         */
        public static class VideoBean {

            private String cover;
            private String title;
            private String add_time;
            private String view;
            private String v_id;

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

            public String getV_id() {
                return v_id;
            }

            public void setV_id(String v_id) {
                this.v_id = v_id;
            }
        }
    }
}

/*
 * Wraps a response of a status code, a message and a data object whose sole content is a list of
 * video records, each a device name with a URL; callers reach a record by getData(), then
 * getVideoRecordList(), then an index.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class CameraVideoListBean {

    /**
     * code and message are plain strings with no check here, so deciding success is left to the
     * caller.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private List<VideoRecordListBean> videoRecordList;

        /**
         * Returns the stored list itself, not a copy, and null until a list is set.
         */
        public List<VideoRecordListBean> getVideoRecordList() {
            return videoRecordList;
        }

        public void setVideoRecordList(List<VideoRecordListBean> videoRecordList) {
            this.videoRecordList = videoRecordList;
        }

        public static class VideoRecordListBean {

            private String device_name;
            private String url;

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

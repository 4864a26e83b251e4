/*
 * Wraps a list of VideoRecommendBean items inside an extra VideoHotNew layer, alongside a return
 * code and a message. A caller reaches the items with getData().getData(). The first call returns
 * null until setData is called, so the inner list needs a null check at both levels.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class VideoHotNewBean {

    private String retcode;
    private VideoHotNew data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public VideoHotNew getData() {
        return data;
    }

    public void setData(VideoHotNew data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class VideoHotNew {

        private List<VideoRecommendBean> data;

        public List<VideoRecommendBean> getData() {
            return data;
        }

        public void setData(List<VideoRecommendBean> data) {
            this.data = data;
        }
    }
}

/*
 * Wraps a news response: a return code and message around a DataBeanX that pairs an int total with
 * a list of NewsItemBean items. Callers go from getData() to the inner getData() to reach the
 * items; total is read separately and nothing here checks it against the list size.
 */
package com.obderel.lib_common.bean.newsinformation;

import com.obderel.lib_common.bean.app.NewsItemBean;

import java.util.List;

public class NewsMessageBean {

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

    public static class DataBeanX {

        /**
         * total defaults to 0; for a list of 10 items with total 57, both values come back as set,
         * since neither is derived from the other.
         */
        private int total;
        /**
         * Elements are NewsItemBean instances from the app bean package.
         */
        private List<NewsItemBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<NewsItemBean> getData() {
            return data;
        }

        public void setData(List<NewsItemBean> data) {
            this.data = data;
        }

        /**
         * Holds one news entry's fields: a video URL, a list of content image strings, author,
         * view as a string, creation time, is_top and is_ad as ints, a title and a picture.
         */
        public static class DataBean {

            private String video_url;
            /**
             * A list of strings, null until set; setContent_img keeps the caller's list reference.
             */
            private List<String> content_img;
            private String author;
            private String view;
            private String create_time;
            /**
             * is_top and is_ad are ints that read 0 when unset; this class gives no meaning to
             * other values.
             */
            private int is_top;
            private String cms_title;
            private int is_ad;
            private String cms_pic;

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getIs_top() {
                return is_top;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public String getCms_title() {
                return cms_title;
            }

            public void setCms_title(String cms_title) {
                this.cms_title = cms_title;
            }

            public int getIs_ad() {
                return is_ad;
            }

            public void setIs_ad(int is_ad) {
                this.is_ad = is_ad;
            }

            public String getCms_pic() {
                return cms_pic;
            }

            public void setCms_pic(String cms_pic) {
                this.cms_pic = cms_pic;
            }
        }
    }
}

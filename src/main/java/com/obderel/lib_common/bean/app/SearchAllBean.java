/*
 * Holds a response with a retcode, a message and a SearchAll payload that splits results into two
 * lists, news and video. Both lists share one element type, SearchBean, whose eleven fields serve
 * both kinds of result. Nothing here requires every field of an entry to be filled. Readers go
 * through getData() and then getNews() or getVideo(), and every level can be null when nothing was
 * set.
 */
package com.obderel.lib_common.bean.app;

import java.util.List;

public class SearchAllBean {

    private String retcode;
    private SearchAll data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public SearchAll getData() {
        return data;
    }

    public void setData(SearchAll data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested container that keeps the two lists apart; neither setter merges or copies
     * them.
     */
    public static class SearchAll {

        /**
         * news and video are independent, and either may be null or empty regardless of the other.
         */
        private List<SearchBean> news;
        private List<SearchBean> video;

        public List<SearchBean> getNews() {
            return news;
        }

        public void setNews(List<SearchBean> news) {
            this.news = news;
        }

        public List<SearchBean> getVideo() {
            return video;
        }

        public void setVideo(List<SearchBean> video) {
            this.video = video;
        }

        /**
         * One element type is used by both lists, so the same fields serve each kind of result. It
         * has parallel fields such as title and cms_title, or id and cms_id, and nothing here
         * reconciles them.
         */
        public static class SearchBean {

            private String cover;
            private String title;
            /**
             * Kept as a String; this class applies no numeric interpretation to it.
             */
            private String view;
            /**
             * The only list field in the entry. The stored list is the caller's own object, and it
             * is null until set.
             */
            private List<String> tag_id;
            private String description;
            private String author;
            private String url;
            private String cms_id;
            private String cms_pic;
            private String cms_title;
            private String id;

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

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }

            public List<String> getTag_id() {
                return tag_id;
            }

            public void setTag_id(List<String> tag_id) {
                this.tag_id = tag_id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

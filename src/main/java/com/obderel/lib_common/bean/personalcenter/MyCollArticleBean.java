/*
 * Holds a return code, a message and a list of DataBean articles. Each article has a cover, title,
 * creation time, author, view count, favorite and praise counts, a news id, a url and a
 * description, plus three int flags. Counts arrive as Strings while the flags are ints, so the two
 * kinds behave differently when unset: Strings read null and ints read 0.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class MyCollArticleBean {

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
        private String create_time;
        /**
         * is_top, is_favorite and is_praises are ints that default to 0; because an unset field
         * also reads 0, a fresh DataBean cannot show whether a flag was explicitly set to 0.
         */
        private int is_top;
        private String author;
        private String view;
        /**
         * favorite_count and praise_count are Strings, so adjusting one means parsing it, changing
         * it and writing it back, e.g. "12" becomes "13", while guarding against null or
         * non-numeric text.
         */
        private String favorite_count;
        private String praise_count;
        /**
         * is_favorite and favorite_count are independent fields: setting one does not update the
         * other, so a caller that changes the flag must also set the matching count.
         */
        private int is_favorite;
        private int is_praises;
        /**
         * news_id is a String, so matching articles by id needs equals rather than ==.
         */
        private String news_id;
        private String url;
        private String description;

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

        public String getFavorite_count() {
            return favorite_count;
        }

        public void setFavorite_count(String favorite_count) {
            this.favorite_count = favorite_count;
        }

        public String getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public int getIs_praises() {
            return is_praises;
        }

        public void setIs_praises(int is_praises) {
            this.is_praises = is_praises;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}

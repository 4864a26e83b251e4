/*
 * Holds one news item as a plain mutable record: an int id, title, picture, creation time,
 * description, view count, author, video and page links and an image list, plus int flags and
 * counts for pinning, ads, likes and favourites. Each field has a getter and setter named after it
 * with its underscores kept, and toString writes all of the fields into one string.
 */
package com.obderel.lib_common.bean.app;

import java.util.List;

public class NewsItemBean {
    /**
     * Every int field is 0 until it is set, so an id, count or flag that was never set looks the
     * same as one set to zero.
     */
    private int cms_id;
    /**
     * String fields start as null, and toString then prints the word inside the quotes, e.g.
     * cms_title='null'.
     */
    private String cms_title;
    private String cms_pic;
    private String create_time;
    private String description;
    private int view;
    private String author;
    private String video_url;
    /**
     * The flags are plain ints with no range check. The setters accept any value, so only the code
     * that reads a flag decides which numbers mean yes.
     */
    private int is_top;//是否置顶
    private int is_ad;//是否广告

    /**
     * Counts and the per-user flags are stored apart. Setting is_praises does not change
     * praise_count, and the reverse also holds, so code that toggles a like or favourite has to
     * update both.
     */
    private int praise_count;//点赞数量
    private int favorite_count;//收藏数
    private int is_favorite;//是否当前用户收藏该资讯
    private int is_praises;//是否当前用户点赞该资讯

    private String url;
    /**
     * The setter keeps the caller's list reference and the getter returns that same reference, so
     * edits made through either side show up here. The field stays null until it is set.
     */
    private List<String> content_img;

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCms_id() {
        return cms_id;
    }

    public void setCms_id(int cms_id) {
        this.cms_id = cms_id;
    }

    public String getCms_title() {
        return cms_title;
    }

    public void setCms_title(String cms_title) {
        this.cms_title = cms_title;
    }

    public String getCms_pic() {
        return cms_pic;
    }

    public void setCms_pic(String cms_pic) {
        this.cms_pic = cms_pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getContent_img() {
        return content_img;
    }

    public void setContent_img(List<String> content_img) {
        this.content_img = content_img;
    }

    /**
     * Fields appear in declaration order. Strings are wrapped in single quotes while ints and the
     * list are not, and the list prints through its own toString, e.g. [a, b] for an ArrayList. A
     * new field shows up here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "NewsItemBean{" +
                "cms_id=" + cms_id +
                ", cms_title='" + cms_title + '\'' +
                ", cms_pic='" + cms_pic + '\'' +
                ", create_time='" + create_time + '\'' +
                ", description='" + description + '\'' +
                ", view=" + view +
                ", author='" + author + '\'' +
                ", video_url='" + video_url + '\'' +
                ", is_top=" + is_top +
                ", is_ad=" + is_ad +
                ", praise_count=" + praise_count +
                ", favorite_count=" + favorite_count +
                ", is_favorite=" + is_favorite +
                ", is_praises=" + is_praises +
                ", url='" + url + '\'' +
                ", content_img=" + content_img +
                '}';
    }
}

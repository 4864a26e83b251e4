/*
 * Holds one recommended video as plain text fields behind getters and setters, and serves as the
 * list item type inside VideoHotNewBean. Nothing is parsed or validated on set, so unset fields
 * read null.
 */
package com.obderel.lib_common.bean.videocourse;

public class VideoRecommendBean {

    private String title;
    private String cover;
    private String teach_cover;
    private String description;
    private String view;
    private String collect_num;
    /**
     * The key here is v_id, whereas the similar BreedVideoBean entry uses id; code that copies
     * between the two must map one field to the other.
     */
    private String v_id;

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

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }
}

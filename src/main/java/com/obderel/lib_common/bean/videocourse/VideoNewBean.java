/*
 * Carries a reply for one video: a return code, a message and a DataBeanX that pairs one detailed
 * DataBean with a list of RecommendBean entries. Reaching the detail takes getData().getData(),
 * and the recommendations take getData().getRecommend(); each step can return null when unset.
 * Detail flags are primitive ints, so unset ones read 0. Every value is returned as stored, with
 * no conversion or validation.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class VideoNewBean {

    private String retcode;
    /**
     * A single wrapper object, not a list; it is null until setData is called, so check it before
     * going deeper.
     */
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

    /**
     * Wrapper with two independent parts: a single detail in its own data field and a
     * recommendation list. Either can be null while the other is set.
     */
    public static class DataBeanX {

        private DataBean data;
        private List<RecommendBean> recommend;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        /**
         * Detail record holding text fields, the tag_id list and four int fields. Its name is
         * reused at another nesting level, so the outer wrapper is named DataBeanX.
         */
        public static class DataBean {

            private String teach_id;
            private String title;
            private String description;
            private String view;
            private String cover;
            private String teach_name;
            private String url;
            private String v_cover;
            /**
             * A list of tag identifiers as Strings, stored by reference; editing the returned list
             * changes the bean.
             */
            private List<String> tag_id;
            private String video_url;
            /**
             * Primitive ints: when unset, is_collect, sign, is_replay and con_score all read 0. A
             * check such as getIs_collect() == 1 is therefore false for an unset value.
             */
            private int is_collect;
            private int sign;
            private int is_replay;
            private int con_score;
            /**
             * Holds descript separately from description; both are plain text and are set
             * independently.
             */
            private String descript;

            public String getTeach_id() {
                return teach_id;
            }

            public void setTeach_id(String teach_id) {
                this.teach_id = teach_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getV_cover() {
                return v_cover;
            }

            public void setV_cover(String v_cover) {
                this.v_cover = v_cover;
            }

            public List<String> getTag_id() {
                return tag_id;
            }

            public void setTag_id(List<String> tag_id) {
                this.tag_id = tag_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public int getIs_replay() {
                return is_replay;
            }

            public void setIs_replay(int is_replay) {
                this.is_replay = is_replay;
            }

            public int getCon_score() {
                return con_score;
            }

            public void setCon_score(int con_score) {
                this.con_score = con_score;
            }

            public String getDescript() {
                return descript;
            }

            public void setDescript(String descript) {
                this.descript = descript;
            }
        }

        /**
         * One recommendation entry with cover, title, view, id and add_time, all text. Its key
         * field is id, not the v_id used in VideoRecommendBean.
         */
        public static class RecommendBean {

            private String cover;
            private String title;
            private String view;
            private String id;
            private String add_time;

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}

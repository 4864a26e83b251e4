/*
 * Plain data holder for one top-level comment: its nickname, content, pic, id and time, plus a
 * list of replies. Replies use the nested static type, which carries only a nickname, a time and
 * content. The list getter returns the stored list itself, and it is null until it is set.
 */
package com.obderel.module_videocourse.bean;

import java.util.List;

public class PopupNewVideoGroupCommentsListBean {

    private String nickname;
    private String content;
    private String pic;
    private String comment_id;
    private String comment_time;
    /**
     * Null until setChildCommentsListBeen is called; nothing here creates an empty list.
     */
    private List<PopupNewVideoChildCommentsListBean> childCommentsListBeen;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public List<PopupNewVideoChildCommentsListBean> getChildCommentsListBeen() {
        return childCommentsListBeen;
    }

    public void setChildCommentsListBeen(List<PopupNewVideoChildCommentsListBean> childCommentsListBeen) {
        this.childCommentsListBeen = childCommentsListBeen;
    }

    /**
     * A reply has no id or pic field of its own; it is kept only inside its parent comment's list.
     */
    public static class PopupNewVideoChildCommentsListBean {

        private String nickname;
        private String comment_time;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

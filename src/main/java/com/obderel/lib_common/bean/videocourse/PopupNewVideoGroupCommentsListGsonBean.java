/*
 * Carries a list reply of comments, each with its own list of replies, through plain accessors.
 * Nesting stops at one level: ReplyBean has no reply list of its own, so a reply cannot hold
 * further replies. Each list is stored and returned by reference and is null until set. Callers
 * must therefore null-check both the outer data list and every comment's reply list.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class PopupNewVideoGroupCommentsListGsonBean {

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

    /**
     * One comment with content, comment_id, comment_time, nickname, pic and a reply list.
     * comment_time is text, so ordering by it depends on its string format, not on parsed times.
     */
    public static class DataBean {

        private String content;
        private String comment_id;
        private String comment_time;
        private String nickname;
        private String pic;
        private List<ReplyBean> reply;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * One reply with only a nickname, a time and content. Unlike a comment it has no id or
         * pic, so it cannot be addressed on its own.
         */
        public static class ReplyBean {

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
}

/*
 * Wraps a response of a return code, a message and a list of message entries; each entry carries a
 * cover, a name, a title, a creation time, a read flag, an unread count and a numeric id.
 */
package com.obderel.lib_common.bean.messgaecenter;

import java.util.List;

public class MessageCenterBean {

    private String retcode;
    /**
     * A list directly, not wrapped in a data object as in BreedMessageDetailsBean.
     */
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
        private String name;
        private String title;
        private String create_time;
        /**
         * is_read, not_read_number and id are primitive ints, so each reads 0 if never set; an
         * entry with no id set looks the same as one with id 0.
         */
        private int is_read;
        /**
         * Stored separately from is_read; nothing here keeps the two consistent.
         */
        private int not_read_number;
        private int id;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getNot_read_number() {
            return not_read_number;
        }

        public void setNot_read_number(int not_read_number) {
            this.not_read_number = not_read_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}

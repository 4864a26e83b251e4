/*
 * Holds a return code and a list of DataBean records, each describing a prize entry with an image
 * path, a prize name, an invite count, a creation time, a type and an id. There is no message
 * field, and values are stored and returned exactly as given.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class InvitationRecordBean {

    private String retcode;
    /**
     * The list is null until setData runs; an empty list and a missing one are separate states
     * that callers check separately.
     */
    private List<DataBean> data;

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

    public static class DataBean {

        private String image_path;
        private String prize_name;
        /**
         * invite_num, type and id are all Strings, so numeric comparisons need parsing by the
         * caller, and null means the value was never set.
         */
        private String invite_num;
        private String create_time;
        private String type;
        private String id;

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }

        public String getInvite_num() {
            return invite_num;
        }

        public void setInvite_num(String invite_num) {
            this.invite_num = invite_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

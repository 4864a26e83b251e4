/*
 * Carries a list reply of supply entries: a return code, a message and a list of DataBean items,
 * all reached through plain accessors. Values are stored by reference and returned unchanged. An
 * unset list stays null, so callers must check it before iterating.
 */
package com.obderel.lib_common.bean.supply;

import java.util.List;

public class SupplyCommentListBean {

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
     * One list entry with pictures, title, price, unit, creation time, distance, type and id, all
     * text except the picture list.
     */
    public static class DataBean {

        private List<String> pictures;
        private String title;
        private String price;
        private String unit;
        private String create_time;
        private String distance;
        private String type;
        /**
         * Each entry carries an id, which the other list bean in this package does not, so callers
         * can use it to request a single record.
         */
        private String id;

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

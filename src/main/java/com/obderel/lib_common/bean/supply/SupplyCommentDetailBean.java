/*
 * Carries one reply for a single supply record: a return code, a message and exactly one DataBean,
 * unlike the list-shaped sibling beans in this package. Every value is stored and returned as
 * given, with no checks, defaults or conversions. Callers must null-check data before reading any
 * field, because a bean whose data was never set holds null there. Apart from the picture list,
 * every field is a String, including those that look numeric or boolean.
 */
package com.obderel.lib_common.bean.supply;

import java.util.List;

public class SupplyCommentDetailBean {

    private String retcode;
    /**
     * A single object rather than a list, so the whole reply describes one record; getData()
     * returns null until setData is called.
     */
    private DataBean data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Detail record with contact, location, stock, pricing and production fields. None of its
     * setters validates, trims or parses its input. Fields left unset stay null.
     */
    public static class DataBean {

        private String phone;
        /**
         * The list reference is stored and returned as is, so a caller that edits the returned
         * list also edits the bean; it is null when unset.
         */
        private List<String> pictures;
        private String title;
        private String create_time;
        /**
         * Distance is text; it is shown or parsed by callers, and nothing here computes it from
         * lat and lon.
         */
        private String distance;
        /**
         * View is a String even though it may hold a count, so ordering by it compares text: "9"
         * sorts after "10".
         */
        private String view;
        private String day_old;
        private String in_date;
        private String in_num;
        private String feeds;
        private String out_date;
        private String hand_num;
        private String immune;
        private String address;
        /**
         * Price and unit are separate Strings; any total such as price times a quantity needs both
         * to be parsed by the caller first.
         */
        private String price;
        /**
         * A String rather than a boolean, so callers compare its text; a null value must be
         * handled before calling equals on it.
         */
        private String isfavorite;
        private String farm_content;
        private String farm_name;
        /**
         * Latitude and longitude arrive as text; Double.parseDouble throws on null and on
         * non-numeric text, so check both before turning them into coordinates.
         */
        private String lat;
        private String lon;
        private String unit;
        private String egg_color;
        /**
         * Egg weight, like stock and in_num, is numeric-looking text; "12.5" must be parsed before
         * any arithmetic.
         */
        private String egg_weight;
        private String pro_date;
        /**
         * Stock is a String, so a check such as stock > 0 first needs Integer.parseInt, which
         * throws NumberFormatException on empty or non-numeric text.
         */
        private String stock;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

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

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getDay_old() {
            return day_old;
        }

        public void setDay_old(String day_old) {
            this.day_old = day_old;
        }

        public String getIn_date() {
            return in_date;
        }

        public void setIn_date(String in_date) {
            this.in_date = in_date;
        }

        public String getIn_num() {
            return in_num;
        }

        public void setIn_num(String in_num) {
            this.in_num = in_num;
        }

        public String getFeeds() {
            return feeds;
        }

        public void setFeeds(String feeds) {
            this.feeds = feeds;
        }

        public String getOut_date() {
            return out_date;
        }

        public void setOut_date(String out_date) {
            this.out_date = out_date;
        }

        public String getHand_num() {
            return hand_num;
        }

        public void setHand_num(String hand_num) {
            this.hand_num = hand_num;
        }

        public String getImmune() {
            return immune;
        }

        public void setImmune(String immune) {
            this.immune = immune;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIsfavorite() {
            return isfavorite;
        }

        public void setIsfavorite(String isfavorite) {
            this.isfavorite = isfavorite;
        }

        public String getFarm_content() {
            return farm_content;
        }

        public void setFarm_content(String farm_content) {
            this.farm_content = farm_content;
        }

        public String getFarm_name() {
            return farm_name;
        }

        public void setFarm_name(String farm_name) {
            this.farm_name = farm_name;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getEgg_color() {
            return egg_color;
        }

        public void setEgg_color(String egg_color) {
            this.egg_color = egg_color;
        }

        public String getEgg_weight() {
            return egg_weight;
        }

        public void setEgg_weight(String egg_weight) {
            this.egg_weight = egg_weight;
        }

        public String getPro_date() {
            return pro_date;
        }

        public void setPro_date(String pro_date) {
            this.pro_date = pro_date;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}

/*
 * Holds one page of wind speed readings: a page count and a list of entries, each with a measured
 * speed, its target and a creation time as strings.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class WindSpeedInfoBean {

    /**
     * Unset, this int reads 0.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored list, null until set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Speed and target stay strings, so comparing them needs parsing by the caller.
         */
        private String wind_speed;
        private String wind_speed_target;
        private String createtime;

        public String getWind_speed() {
            return wind_speed;
        }

        public void setWind_speed(String wind_speed) {
            this.wind_speed = wind_speed;
        }

        public String getWind_speed_target() {
            return wind_speed_target;
        }

        public void setWind_speed_target(String wind_speed_target) {
            this.wind_speed_target = wind_speed_target;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}

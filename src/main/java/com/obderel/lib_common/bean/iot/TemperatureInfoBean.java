/*
 * Carries one page of records whose rows hold mostly numeric readings, using int and double fields
 * instead of the all-String rows of ShadowListBean. The outer class has the same four paging
 * counters and list field as ShadowListBean but is a separate type, and its nested ListBean is
 * unrelated to ShadowListBean.ListBean despite the shared name. Getters return what setters stored
 * with no derivation or checks. Unset numeric fields read as 0, which cannot be told apart from a
 * real zero reading.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class TemperatureInfoBean {

    /**
     * As in ShadowListBean, no counter is computed from another; totalPage stays 0 unless set,
     * whatever total and pageSize hold.
     */
    private int pageNum;
    private int pageSize;
    private int totalPage;
    private int total;

    /**
     * Null until setList is called; the getter returns the stored reference itself rather than a
     * copy.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Numeric fields here default to 0 instead of null, so a missing reading and a reading of
     * exactly 0 look the same to callers.
     */
    public static class ListBean{

        /**
         * Primitive int, so it is 0 when never set, unlike the String id of the other ListBean.
         */
        private int id;
        private String batch_id;
        private String farm_id;
        private String project_id;
        private String device_id;
        /**
         * int, while temp_target below is a String; the two are stored independently and neither
         * setter updates the other.
         */
        private int target_temp;
        private double average_temp;
        /**
         * room_temp1 to room_temp3 are double but room_temp4 to room_temp6 are int, so a value
         * such as 21.5 fits the first three but not the last three.
         */
        private double room_temp1;
        private double room_temp2;
        private double room_temp3;
        private int room_temp4;
        private int room_temp5;
        private int room_temp6;
        private double furnace_temp;
        private double outdoor_temp;
        private String createtime;
        /**
         * Not derived from createtime; it holds whatever int was last passed to setHour, 0 by
         * default.
         */
        private int hour;
        private String temp_target;
        /**
         * int here while ShadowListBean.ListBean keeps its id as a String, so matching the two
         * needs a conversion that this class does not perform.
         */
        private int shadowRecord_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBatch_id() {
            return batch_id;
        }

        public void setBatch_id(String batch_id) {
            this.batch_id = batch_id;
        }

        public String getFarm_id() {
            return farm_id;
        }

        public void setFarm_id(String farm_id) {
            this.farm_id = farm_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public int getTarget_temp() {
            return target_temp;
        }

        public void setTarget_temp(int target_temp) {
            this.target_temp = target_temp;
        }

        public double getAverage_temp() {
            return average_temp;
        }

        public void setAverage_temp(double average_temp) {
            this.average_temp = average_temp;
        }

        public double getRoom_temp1() {
            return room_temp1;
        }

        public void setRoom_temp1(double room_temp1) {
            this.room_temp1 = room_temp1;
        }

        public double getRoom_temp2() {
            return room_temp2;
        }

        public void setRoom_temp2(double room_temp2) {
            this.room_temp2 = room_temp2;
        }

        public double getRoom_temp3() {
            return room_temp3;
        }

        public void setRoom_temp3(double room_temp3) {
            this.room_temp3 = room_temp3;
        }

        public int getRoom_temp4() {
            return room_temp4;
        }

        public void setRoom_temp4(int room_temp4) {
            this.room_temp4 = room_temp4;
        }

        public int getRoom_temp5() {
            return room_temp5;
        }

        public void setRoom_temp5(int room_temp5) {
            this.room_temp5 = room_temp5;
        }

        public int getRoom_temp6() {
            return room_temp6;
        }

        public void setRoom_temp6(int room_temp6) {
            this.room_temp6 = room_temp6;
        }

        public double getFurnace_temp() {
            return furnace_temp;
        }

        public void setFurnace_temp(double furnace_temp) {
            this.furnace_temp = furnace_temp;
        }

        public double getOutdoor_temp() {
            return outdoor_temp;
        }

        public void setOutdoor_temp(double outdoor_temp) {
            this.outdoor_temp = outdoor_temp;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public String getTemp_target() {
            return temp_target;
        }

        public void setTemp_target(String temp_target) {
            this.temp_target = temp_target;
        }

        public int getShadowRecord_id() {
            return shadowRecord_id;
        }

        public void setShadowRecord_id(int shadowRecord_id) {
            this.shadowRecord_id = shadowRecord_id;
        }
    }
}

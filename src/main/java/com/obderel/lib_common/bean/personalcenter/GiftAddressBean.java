/*
 * Holds only a list of DataBean address records, with no return code or message field. Each record
 * keeps a recipient name, phone, province, city, county, street address, status, a numeric id, a
 * uid and two time stamps as text. Getters return the stored values directly and setters accept
 * anything, including null.
 */
package com.obderel.lib_common.bean.personalcenter;

import java.util.List;

public class GiftAddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String addr;
        /**
         * status is kept as a String, so any check on it is a string comparison, not a numeric
         * one.
         */
        private String status;
        /**
         * id is the only int here, so it reads 0 until set and an unset id cannot be told apart
         * from a real 0; every other field reads null until set.
         */
        private int id;
        private String uid;
        /**
         * create_time and edit_time are raw Strings; no parsing or format is enforced here.
         */
        private String create_time;
        private String edit_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEdit_time() {
            return edit_time;
        }

        public void setEdit_time(String edit_time) {
            this.edit_time = edit_time;
        }
    }
}

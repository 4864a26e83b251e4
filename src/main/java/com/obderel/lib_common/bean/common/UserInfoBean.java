/*
 * Holds a retcode and msg next to one DataBean of profile fields, all Strings. The DataBean is
 * reached through getData(), which returns null until setData is called. Nothing here validates or
 * formats any field.
 */
package com.obderel.lib_common.bean.common;

public class UserInfoBean {

    private String retcode;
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

    public static class DataBean {

        /**
         * The mobile and mobiles fields are separate, each with its own getter and setter. No code
         * here relates them, so setting one leaves the other as it was.
         */
        private String mobile;
        private String mobiles;
        /**
         * Stored as the raw String given to setCover, with no conversion or checking in this
         * class.
         */
        private String cover;
        private String nickname;
        private String real_name;
        private String account;
        private String area;
        /**
         * Every field, this one included, reads null until set, so a caller showing it must handle
         * null itself.
         */
        private String sale_phone;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobiles() {
            return mobiles;
        }

        public void setMobiles(String mobiles) {
            this.mobiles = mobiles;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSale_phone() {
            return sale_phone;
        }

        public void setSale_phone(String sale_phone) {
            this.sale_phone = sale_phone;
        }
    }
}

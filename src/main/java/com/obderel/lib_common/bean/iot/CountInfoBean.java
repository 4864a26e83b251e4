/*
 * Wraps a response of a code, a message and one data object carrying four counts as strings: a
 * percentage, an online count, a total and a warning count.
 */
package com.obderel.lib_common.bean.iot;

public class CountInfoBean {

    /**
     * The string code is returned as set; checking it falls to the caller.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * percentage is stored apart from online and total; no value here is computed from the
         * others, so setting online to "8" leaves percentage as it was.
         */
        private String percentage;
        private String online;
        private String total;
        private String warningcount;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getWarningcount() {
            return warningcount;
        }

        public void setWarningcount(String warningcount) {
            this.warningcount = warningcount;
        }
    }
}

/*
 * Wraps a login response: a return code and message around a data object holding a uid, a ticket,
 * a breed value and a due time, each as a string.
 */
package com.obderel.lib_common.bean.login;

public class LoginBean {

    /**
     * Uses retcode and msg where the iot wrappers use code and message, so the two families of
     * beans are not interchangeable.
     */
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

        private String uid;
        private String ticket;
        private String breed;
        /**
         * due_time is kept as a raw string; any date parsing or expiry check happens outside this
         * class.
         */
        private String due_time;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getBreed() {
            return breed;
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }

        public String getDue_time() {
            return due_time;
        }

        public void setDue_time(String due_time) {
            this.due_time = due_time;
        }
    }
}

/*
 * Holds a response with a code, a message and a DataBean carrying one person's name and id as
 * Strings.
 */
package com.obderel.lib_common.bean.breed;

public class AreaPersonInfoBean {

    private String code;
    /**
     * Null until set, so check getData() before reading either person field.
     */
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Name and id are set independently, so nothing keeps them consistent with each other, and
         * either may be null.
         */
        private String person_name;
        private String person_id;

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getPerson_id() {
            return person_id;
        }

        public void setPerson_id(String person_id) {
            this.person_id = person_id;
        }
    }
}

/*
 * Holds a response with a code, a message and a DataBean of three String values, d_num, h_num and
 * z_num, stored and returned as given.
 */
package com.obderel.lib_common.bean.breed;

public class AbnormalIndexBean {

    private String code;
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

    /**
     * Static nested class, so it can be built and filled without an outer instance.
     */
    public static class DataBean {

        /**
         * All three are Strings, so summing or comparing them needs parsing first, and each is
         * null when never set.
         */
        private String d_num;
        private String h_num;
        private String z_num;

        public String getD_num() {
            return d_num;
        }

        public void setD_num(String d_num) {
            this.d_num = d_num;
        }

        public String getH_num() {
            return h_num;
        }

        public void setH_num(String h_num) {
            this.h_num = h_num;
        }

        public String getZ_num() {
            return z_num;
        }

        public void setZ_num(String z_num) {
            this.z_num = z_num;
        }
    }
}

/*
 * Holds a response whose data is one DataBean of three totals, total, y_total and e_total, beside
 * String code and msg.
 */
package com.obderel.lib_common.bean.breed;

public class TotalNumBean {

    private String code;
    /**
     * A single object, not a list; stays null until setData.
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
         * All three totals are Strings; summing or comparing them needs a parse, and
         * Integer.parseInt throws on decimals, null or text.
         */
        private String total;
        private String y_total;
        private String e_total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getY_total() {
            return y_total;
        }

        public void setY_total(String y_total) {
            this.y_total = y_total;
        }

        public String getE_total() {
            return e_total;
        }

        public void setE_total(String e_total) {
            this.e_total = e_total;
        }
    }
}

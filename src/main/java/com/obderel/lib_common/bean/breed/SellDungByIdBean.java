/*
 * Holds one record with creator, date, code, month, batch number, num, d_price and remark inside a
 * DataBean, placed in the data field. Unlike SellChickenByIdBean, this class declares no code or
 * msg fields of its own; it declares only data and extends BreedSuccessBean.
 */
package com.obderel.lib_common.bean.breed;

public class SellDungByIdBean extends BreedSuccessBean {

    /**
     * Typed to this class's own DataBean, so each by-id bean exposes a different record shape.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no SellDungByIdBean instance to exist.
     */
    public static class DataBean {

        private String create_by;
        private String date;
        private String code;
        private String month;
        private String batch_num;
        private String num;
        /**
         * Price and count are Strings; parsing them with Double.parseDouble throws on null or
         * non-numeric text, so check them first.
         */
        private String d_price;
        private String remark;

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getBatch_num() {
            return batch_num;
        }

        public void setBatch_num(String batch_num) {
            this.batch_num = batch_num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getD_price() {
            return d_price;
        }

        public void setD_price(String d_price) {
            this.d_price = d_price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

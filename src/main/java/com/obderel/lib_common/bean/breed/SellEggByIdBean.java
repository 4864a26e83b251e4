/*
 * Holds one record in a DataBean under data, with creator, date, code, month, batch number, type,
 * egg_range, num, axe, e_price and remark, all as Strings. Only data is declared here, and the
 * class extends BreedSuccessBean. Accessors store and return fields unchanged.
 */
package com.obderel.lib_common.bean.breed;

public class SellEggByIdBean extends BreedSuccessBean {

    /**
     * Null until setData runs, so getData().getNum() throws NullPointerException on an unset bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The widest of the by-id records: the dung and other variants lack type, egg_range and axe.
     */
    public static class DataBean {

        private String create_by;
        private String date;
        private String code;
        private String month;
        private String batch_num;
        /**
         * type, egg_range and axe are free Strings; no allowed values are checked here.
         */
        private String type;
        private String egg_range;
        /**
         * num and e_price need parsing before arithmetic; Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String num;
        private String axe;
        private String e_price;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEgg_range() {
            return egg_range;
        }

        public void setEgg_range(String egg_range) {
            this.egg_range = egg_range;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAxe() {
            return axe;
        }

        public void setAxe(String axe) {
            this.axe = axe;
        }

        public String getE_price() {
            return e_price;
        }

        public void setE_price(String e_price) {
            this.e_price = e_price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

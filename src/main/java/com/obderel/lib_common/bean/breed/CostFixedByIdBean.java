/*
 * Carries a single record rather than a list: it extends BreedSuccessBean and adds one data object
 * with eleven string fields, create_by through remark. The nested class only stores and returns
 * values, with no parsing or checks.
 */
package com.obderel.lib_common.bean.breed;

public class CostFixedByIdBean extends BreedSuccessBean {

    /**
     * data stays null until setData is called, so callers reading fields through getData must
     * check it first or get a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String create_by;
        private String date;
        private String code;
        private String month;
        private String batch_num;
        /**
         * baby_chick, rent, land, plant and equ are all held as text, so adding or comparing them
         * needs a parse step that copes with null, empty or non-numeric strings.
         */
        private String baby_chick;
        private String rent;
        private String land;
        private String plant;
        private String equ;
        /**
         * remark is free text; no length or content limit is enforced here.
         */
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

        public String getBaby_chick() {
            return baby_chick;
        }

        public void setBaby_chick(String baby_chick) {
            this.baby_chick = baby_chick;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getLand() {
            return land;
        }

        public void setLand(String land) {
            this.land = land;
        }

        public String getPlant() {
            return plant;
        }

        public void setPlant(String plant) {
            this.plant = plant;
        }

        public String getEqu() {
            return equ;
        }

        public void setEqu(String equ) {
            this.equ = equ;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

/*
 * Holds a single-record response by extending BreedSuccessBean, which supplies the code and
 * message, and adding a DataBean payload. The DataBean is a flat record of sixteen String fields,
 * each with a getter and a setter. Nothing is summed, validated or converted, so any total over
 * fields such as feed, coal or other must be computed by the caller after parsing each String.
 */
package com.obderel.lib_common.bean.breed;

/**
 * getCode() and getMsg() are inherited and read BreedSuccessBean's private fields; only data is
 * declared here.
 */
public class CostChangeByIdBean extends BreedSuccessBean {

    /**
     * Null until set; the inherited code and message can be filled while this stays null.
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
        /**
         * Distinct from the inherited response code: getCode() on the outer object and
         * getData().getCode() read different fields.
         */
        private String code;
        private String month;
        private String batch_num;
        /**
         * From feed through other the values are Strings, so a caller adding them must parse each
         * and handle null or unparsable text itself.
         */
        private String feed;
        private String vaccinal;
        private String vet_drugs;
        private String coal;
        private String person;
        private String make;
        private String manager;
        private String int_share;
        private String man_share;
        private String other;
        /**
         * Stored as given, with no length or content limit applied.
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

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
        }

        public String getVaccinal() {
            return vaccinal;
        }

        public void setVaccinal(String vaccinal) {
            this.vaccinal = vaccinal;
        }

        public String getVet_drugs() {
            return vet_drugs;
        }

        public void setVet_drugs(String vet_drugs) {
            this.vet_drugs = vet_drugs;
        }

        public String getCoal() {
            return coal;
        }

        public void setCoal(String coal) {
            this.coal = coal;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getMake() {
            return make;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getInt_share() {
            return int_share;
        }

        public void setInt_share(String int_share) {
            this.int_share = int_share;
        }

        public String getMan_share() {
            return man_share;
        }

        public void setMan_share(String man_share) {
            this.man_share = man_share;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

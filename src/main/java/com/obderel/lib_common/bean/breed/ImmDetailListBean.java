/*
 * Models a detail response with two parts under DataBeanX: one InfoBean header and a list of
 * DataBean line entries. The header holds single-record values such as vbillcode, batch_num and
 * varieties_name, while each line entry holds material, stock, time and dose values plus its own
 * batchNumList. Numbers, flags and dates all arrive as strings, so any arithmetic or comparison
 * needs the caller to parse them. Beyond storing references, no method computes, checks or links
 * the header and the lines.
 */
package com.obderel.lib_common.bean.breed;

import com.obderel.lib_common.utils.SelectorPickerUtil;

import java.util.List;

public class ImmDetailListBean {

    private String code;
    private DataBeanX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds the header and the line list side by side; either can be null on its own, so callers
     * check both before use.
     */
    public static class DataBeanX {

        private InfoBean info;
        private List<DataBean> data;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One line entry. This is the only class in the file that refers to another package's
         * type, through batchNumList.
         */
        public static class DataBean {

            /**
             * Declared as a String, not a boolean, so any flag test on it is a string comparison
             * left to the caller.
             */
            private String is_batch;
            private String material_name;
            /**
             * pro_num and stock_num are numeric-looking values held as strings; compared as text,
             * "10" sorts before "9", so parse them before comparing.
             */
            private String pro_num;
            private String stock_num;
            /**
             * Both times stay as raw strings, with no parsing or checks.
             */
            private String manu_time;
            private String quality_time;
            /**
             * doses and dosage are separate values, each paired with its own unit string; setting
             * one never touches the other, so a caller must keep a value and its unit in step.
             */
            private String doses;
            private String doses_unit;
            private String dosage;
            private String dosage_unit;
            /**
             * roi_id and roi_name are stored independently; nothing here keeps the name matched to
             * the id.
             */
            private String roi_id;
            private String roi_name;
            /**
             * material_id and mat_id are two distinct fields; each setter writes only its own
             * field, so the two can differ.
             */
            private String material_id;
            /**
             * The one non-String field of this class, a list of SelectorPickerUtil.DataBean
             * elements; the getter returns the stored list itself, so a caller's changes show up
             * here.
             */
            private List<SelectorPickerUtil.DataBean> batchNumList;
            /**
             * stock_id and ware_id are independent id strings; no method links them to each other
             * or to material_id.
             */
            private String stock_id;
            private String ware_id;
            private String spec;
            private String unit_type;
            private String mat_id;

            public String getIs_batch() {
                return is_batch;
            }

            public void setIs_batch(String is_batch) {
                this.is_batch = is_batch;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public String getPro_num() {
                return pro_num;
            }

            public void setPro_num(String pro_num) {
                this.pro_num = pro_num;
            }

            public String getStock_num() {
                return stock_num;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public String getManu_time() {
                return manu_time;
            }

            public void setManu_time(String manu_time) {
                this.manu_time = manu_time;
            }

            public String getQuality_time() {
                return quality_time;
            }

            public void setQuality_time(String quality_time) {
                this.quality_time = quality_time;
            }

            public String getDoses() {
                return doses;
            }

            public void setDoses(String doses) {
                this.doses = doses;
            }

            public String getDoses_unit() {
                return doses_unit;
            }

            public void setDoses_unit(String doses_unit) {
                this.doses_unit = doses_unit;
            }

            public String getDosage() {
                return dosage;
            }

            public void setDosage(String dosage) {
                this.dosage = dosage;
            }

            public String getDosage_unit() {
                return dosage_unit;
            }

            public void setDosage_unit(String dosage_unit) {
                this.dosage_unit = dosage_unit;
            }

            public String getRoi_id() {
                return roi_id;
            }

            public void setRoi_id(String roi_id) {
                this.roi_id = roi_id;
            }

            public String getRoi_name() {
                return roi_name;
            }

            public void setRoi_name(String roi_name) {
                this.roi_name = roi_name;
            }

            public String getMaterial_id() {
                return material_id;
            }

            public void setMaterial_id(String material_id) {
                this.material_id = material_id;
            }

            public List<SelectorPickerUtil.DataBean> getBatchNumList() {
                return batchNumList;
            }

            public void setBatchNumList(List<SelectorPickerUtil.DataBean> batchNumList) {
                this.batchNumList = batchNumList;
            }

            public String getStock_id() {
                return stock_id;
            }

            public void setStock_id(String stock_id) {
                this.stock_id = stock_id;
            }

            public String getWare_id() {
                return ware_id;
            }

            public void setWare_id(String ware_id) {
                this.ware_id = ware_id;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit_type() {
                return unit_type;
            }

            public void setUnit_type(String unit_type) {
                this.unit_type = unit_type;
            }

            public String getMat_id() {
                return mat_id;
            }

            public void setMat_id(String mat_id) {
                this.mat_id = mat_id;
            }
        }

        /**
         * Header values for the whole detail; its fields are strings only and match the header in
         * LightDetailListBean name for name, though the two are separate types.
         */
        public static class InfoBean {

            private String id;
            private String create_by;
            private String date;
            private String vbillcode;
            private String batch_num;
            /**
             * varieties_id and varieties_name are set separately, so nothing keeps them
             * consistent.
             */
            private String varieties_id;
            private String varieties_name;
            /**
             * Held as a string; any arithmetic on it needs parsing first.
             */
            private String day_old;
            private String remarks;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getVbillcode() {
                return vbillcode;
            }

            public void setVbillcode(String vbillcode) {
                this.vbillcode = vbillcode;
            }

            public String getBatch_num() {
                return batch_num;
            }

            public void setBatch_num(String batch_num) {
                this.batch_num = batch_num;
            }

            public String getVarieties_id() {
                return varieties_id;
            }

            public void setVarieties_id(String varieties_id) {
                this.varieties_id = varieties_id;
            }

            public String getVarieties_name() {
                return varieties_name;
            }

            public void setVarieties_name(String varieties_name) {
                this.varieties_name = varieties_name;
            }

            public String getDay_old() {
                return day_old;
            }

            public void setDay_old(String day_old) {
                this.day_old = day_old;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}

/*
 * Holds a detail response in which the data object pairs one header record with a list of line
 * records, read as getData().getInfo() and getData().getData(). Each line carries product,
 * material, stock and dosage values as Strings plus a batchNumList typed with
 * SelectorPickerUtil.DataBean, which makes this bean depend on that utility class for its batch
 * items. No method converts, validates or cross-checks values; every getter returns the stored
 * value and every setter overwrites it, null included.
 */
package com.obderel.lib_common.bean.breed;

import com.obderel.lib_common.utils.SelectorPickerUtil;

import java.util.List;

public class PudisiDetailListBean {

    private String code;
    /**
     * Reached first on any read; both getInfo() and getData() below it may be null when the
     * payload lacked them.
     */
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

    public static class DataBeanX {

        private InfoBean info;
        /**
         * Same list instance on get and set, so a caller that edits a line changes this bean
         * directly.
         */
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
         * Inside this class the simple name DataBean means this nested line type, which is why the
         * batch list's element type has to be written as SelectorPickerUtil.DataBean.
         */
        public static class DataBean {

            /**
             * is_batch is text, so a check for a batched line must compare strings, and a missing
             * value reads null rather than false.
             */
            private String is_batch;
            private String pdt_id;
            private String pdt_name;
            private String material_name;
            /**
             * pro_num and stock_num are both Strings and nothing here compares them, so a pro_num
             * of "10" against a stock_num of "4" is stored as given.
             */
            private String pro_num;
            private String stock_num;
            /**
             * manu_time and quality_time are raw text with no date parsing or ordering check.
             */
            private String manu_time;
            private String quality_time;
            private String maincom;
            /**
             * disden, dosage, dosage_unit and uwater are kept as separate Strings; no method
             * computes one from the others.
             */
            private String disden;
            private String dosage;
            private String dosage_unit;
            private String uwater;
            /**
             * tp_id and tp_name are set independently, so nothing keeps the pair matching.
             */
            private String tp_id;
            private String tp_name;
            private String disi_len;
            /**
             * material_id and mat_id are two distinct fields with separate accessors; nothing here
             * copies one into the other, so code reading one will not see a value set only on the
             * other.
             */
            private String material_id;
            /**
             * The element type comes from SelectorPickerUtil, so changes to that nested class
             * alter what this list holds; the list is null until set.
             */
            private List<SelectorPickerUtil.DataBean> batchNumList;
            /**
             * stock_id and ware_id are opaque Strings, and this class performs no lookup on them.
             */
            private String stock_id;
            private String ware_id;
            /**
             * unit_type is text, and no fixed set of values is enforced here.
             */
            private String unit_type;
            private String mat_id;

            public String getIs_batch() {
                return is_batch;
            }

            public void setIs_batch(String is_batch) {
                this.is_batch = is_batch;
            }

            public String getPdt_id() {
                return pdt_id;
            }

            public void setPdt_id(String pdt_id) {
                this.pdt_id = pdt_id;
            }

            public String getPdt_name() {
                return pdt_name;
            }

            public void setPdt_name(String pdt_name) {
                this.pdt_name = pdt_name;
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

            public String getMaincom() {
                return maincom;
            }

            public void setMaincom(String maincom) {
                this.maincom = maincom;
            }

            public String getDisden() {
                return disden;
            }

            public void setDisden(String disden) {
                this.disden = disden;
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

            public String getUwater() {
                return uwater;
            }

            public void setUwater(String uwater) {
                this.uwater = uwater;
            }

            public String getTp_id() {
                return tp_id;
            }

            public void setTp_id(String tp_id) {
                this.tp_id = tp_id;
            }

            public String getTp_name() {
                return tp_name;
            }

            public void setTp_name(String tp_name) {
                this.tp_name = tp_name;
            }

            public String getDisi_len() {
                return disi_len;
            }

            public void setDisi_len(String disi_len) {
                this.disi_len = disi_len;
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
         * Header type with its own id, separate from any line field; area_id and area_name are set
         * independently, so they can disagree.
         */
        public static class InfoBean {

            private String id;
            private String create_by;
            /**
             * date is raw text that nothing here parses or checks.
             */
            private String date;
            private String vbillcode;
            private String area_id;
            private String area_name;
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

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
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

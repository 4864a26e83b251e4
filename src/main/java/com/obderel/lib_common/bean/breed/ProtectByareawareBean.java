/*
 * Models a nested record set: code and msg strings sit beside one DataBean, which holds an is_sup
 * flag string and a list of ListBean items. Each ListBean carries its own fields plus one
 * MaterialBean and a list of BatchNumListBean entries. Reaching a batch number therefore goes
 * data, list, item, batch_num_list, entry. Unlike most beans here, the data field is a DataBean
 * directly, with no DataBeanX layer, and accessors store and return values unchanged.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class ProtectByareawareBean {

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

    public static class DataBean {

        /**
         * is_sup is a String, not a boolean, so any flag test compares text. It is null until set.
         */
        private String is_sup;
        private List<ListBean> list;

        public String getIs_sup() {
            return is_sup;
        }

        public void setIs_sup(String is_sup) {
            this.is_sup = is_sup;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String period;
            private String dou_unit_name;
            /**
             * A single nested object, null until setMaterial runs, so getMaterial().getIs_batch()
             * on an item without one throws NullPointerException.
             */
            private MaterialBean material;
            /**
             * pro_date and period are text and are never parsed or combined here.
             */
            private String pro_date;
            /**
             * ware_id here and ware_id in each BatchNumListBean are separate fields. Setting one
             * never updates the others, so an item's value and its entries' values can differ.
             */
            private String ware_id;
            private String mat_id;
            /**
             * Null until set. getBatch_num_list returns the stored list itself, so edits through
             * it change this item.
             */
            private List<BatchNumListBean> batch_num_list;
            private String remarks;
            /**
             * id and name close the field list. id is a String with no uniqueness check across the
             * list.
             */
            private String id;
            private String name;

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getDou_unit_name() {
                return dou_unit_name;
            }

            public void setDou_unit_name(String dou_unit_name) {
                this.dou_unit_name = dou_unit_name;
            }

            public MaterialBean getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
            }

            public String getPro_date() {
                return pro_date;
            }

            public void setPro_date(String pro_date) {
                this.pro_date = pro_date;
            }

            public String getWare_id() {
                return ware_id;
            }

            public void setWare_id(String ware_id) {
                this.ware_id = ware_id;
            }

            public String getMat_id() {
                return mat_id;
            }

            public void setMat_id(String mat_id) {
                this.mat_id = mat_id;
            }

            public List<BatchNumListBean> getBatch_num_list() {
                return batch_num_list;
            }

            public void setBatch_num_list(List<BatchNumListBean> batch_num_list) {
                this.batch_num_list = batch_num_list;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Each entry keeps its own id, batch_num and ware_id, and none is checked against the
             * enclosing item's id or mat_id.
             */
            public static class BatchNumListBean {

                private String id;
                private String batch_num;
                private String ware_id;

                public String getWare_id() {
                    return ware_id;
                }

                public void setWare_id(String ware_id) {
                    this.ware_id = ware_id;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBatch_num() {
                    return batch_num;
                }

                public void setBatch_num(String batch_num) {
                    this.batch_num = batch_num;
                }
            }

            /**
             * Holds remarks, unit_type and is_batch as Strings. Its remarks field is separate from
             * the enclosing ListBean's remarks, so the two can hold different text.
             */
            public static class MaterialBean {

                private String remarks;
                private String unit_type;
                private String is_batch;

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getUnit_type() {
                    return unit_type;
                }

                public void setUnit_type(String unit_type) {
                    this.unit_type = unit_type;
                }

                public String getIs_batch() {
                    return is_batch;
                }

                public void setIs_batch(String is_batch) {
                    this.is_batch = is_batch;
                }
            }
        }
    }
}

/*
 * Holds a detail response: a code and msg pair around a data object that pairs one header record
 * with a list of line items. A reader goes getData().getInfo() for the header and
 * getData().getData() for the lines, and either step can be null. All leaf values are Strings, and
 * no method validates or derives anything.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class PrtReocrdDetailListBean {

    private String code;
    /**
     * Its own getData() returns the line list, so the full path to the lines is
     * getData().getData(), with a possible null at each step.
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
         * Returned as the stored list itself; edits through the returned list change this bean.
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

        public static class DataBean {

            private String material_id;
            private String material_name;
            /**
             * num, per_price and price are independent Strings; nothing here multiplies or checks
             * them, so num "2" and per_price "3.5" are stored beside whatever price arrives, and 2
             * × 3.5 = 7 is never computed.
             */
            private String num;
            private String per_price;
            private String price;
            private String remarks;

            public String getMaterial_id() {
                return material_id;
            }

            public void setMaterial_id(String material_id) {
                this.material_id = material_id;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPer_price() {
                return per_price;
            }

            public void setPer_price(String per_price) {
                this.per_price = per_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }

        /**
         * Static nested header type; its id is a separate field from the material_id on each line.
         */
        public static class InfoBean {

            private String id;
            private String create_by;
            /**
             * add_time is kept as raw text with no parsing.
             */
            private String add_time;
            private String vbillcode;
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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getVbillcode() {
                return vbillcode;
            }

            public void setVbillcode(String vbillcode) {
                this.vbillcode = vbillcode;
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

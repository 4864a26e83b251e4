/*
 * Carries a list reply of farm entries: a return code, a message and a list of DataBean items.
 * Every accessor passes values through unchanged. The list is stored by reference with no copy,
 * and it is null until setData is called. Callers must null-check it before iterating.
 */
package com.obderel.lib_common.bean.videocourse;

import java.util.List;

public class GoChickFarmBean {

    private String retcode;
    private List<DataBean> data;
    private String msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One farm entry with text fields for position, company name, product type, farm size, title
     * and cover. No field is parsed or checked on set.
     */
    public static class DataBean {

        private String position;
        private String company_name;
        private String product_type;
        /**
         * Farm size is text, so comparing two entries by size needs parsing first; null must be
         * handled.
         */
        private String farm_size;
        private String title;
        private String cover;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getFarm_size() {
            return farm_size;
        }

        public void setFarm_size(String farm_size) {
            this.farm_size = farm_size;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}

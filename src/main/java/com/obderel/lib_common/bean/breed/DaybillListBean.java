/*
 * Holds one page of summary rows: data carries current_page, last_page and a list of DataBean
 * entries, each with farm_name, batch_name and count as strings. Only getters and setters are
 * present; no paging logic runs here.
 */
package com.obderel.lib_common.bean.breed;

import java.util.List;

public class DaybillListBean {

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

    public static class DataBeanX {

        /**
         * current_page and last_page are both primitive ints, so either one left unset reads as 0,
         * and a caller comparing them cannot tell a missing value from a real 0.
         */
        private int current_page;
        private int last_page;
        /**
         * Null until setData is called and stored by reference afterwards.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String farm_name;
            private String batch_name;
            /**
             * count is text, so it must be parsed before any sum or comparison, with null and
             * non-numeric strings handled.
             */
            private String count;

            public String getFarm_name() {
                return farm_name;
            }

            public void setFarm_name(String farm_name) {
                this.farm_name = farm_name;
            }

            public String getBatch_name() {
                return batch_name;
            }

            public void setBatch_name(String batch_name) {
                this.batch_name = batch_name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}

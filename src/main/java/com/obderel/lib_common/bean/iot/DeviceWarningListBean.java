/*
 * Wraps a paged warning list: a code and message around a data object that holds a page count and
 * a list of warning entries. Each entry names a farm and batch, gives a warning type and value, a
 * creation time and a minimum and maximum, all as strings. Callers go from getData() to getList()
 * to read the entries of one page.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class DeviceWarningListBean {

    private String code;
    private DataBean data;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * int defaults to 0, so a response without a page count reads as zero pages.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String farm_name;
            private String batch_name;
            private String warning_type;
            /**
             * warning_value, value_min and value_max sit side by side as strings; nothing here
             * checks the value against the range, so for a value "31" with bounds "18" and "28"
             * any judgement is the caller's.
             */
            private String warning_value;
            private String createtime;
            private String value_min;
            private String value_max;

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

            public String getWarning_type() {
                return warning_type;
            }

            public void setWarning_type(String warning_type) {
                this.warning_type = warning_type;
            }

            public String getWarning_value() {
                return warning_value;
            }

            public void setWarning_value(String warning_value) {
                this.warning_value = warning_value;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getValue_min() {
                return value_min;
            }

            public void setValue_min(String value_min) {
                this.value_min = value_min;
            }

            public String getValue_max() {
                return value_max;
            }

            public void setValue_max(String value_max) {
                this.value_max = value_max;
            }
        }
    }
}

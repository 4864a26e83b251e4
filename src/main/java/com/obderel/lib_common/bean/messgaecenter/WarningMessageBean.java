/*
 * Wraps a warning message response: a code and msg around a data object with one InfoBean header
 * and a list of ListBean rows. The header gives a creation time, title and content; each row gives
 * an area name, a batch name, t_name, s_value, b_value and a nested BaodianBean holding a single
 * trea string. Callers read the header once and then iterate the rows.
 */
package com.obderel.lib_common.bean.messgaecenter;

import java.util.List;

public class WarningMessageBean {

    /**
     * Pairs code with msg, mixing the names used by the iot wrappers and by the login and message
     * center wrappers.
     */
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
         * info and list are independent; either may be null while the other is set.
         */
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Returns the stored reference, null until set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class InfoBean {

            private String created;
            private String title;
            private String content;

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class ListBean {

            /**
             * area_name appears where DeviceWarningListBean entries use farm_name, so rows from
             * the two beans do not share field names.
             */
            private String area_name;
            private String batch_name;
            private String t_name;
            /**
             * s_value and b_value are both strings with no comparison here; ordering them needs
             * parsing by the caller.
             */
            private String s_value;
            private String b_value;
            /**
             * A nested object rather than a string, so reading trea takes a null check on baodian
             * first.
             */
            private BaodianBean baodian;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getBatch_name() {
                return batch_name;
            }

            public void setBatch_name(String batch_name) {
                this.batch_name = batch_name;
            }

            public String getT_name() {
                return t_name;
            }

            public void setT_name(String t_name) {
                this.t_name = t_name;
            }

            public String getS_value() {
                return s_value;
            }

            public void setS_value(String s_value) {
                this.s_value = s_value;
            }

            public String getB_value() {
                return b_value;
            }

            public void setB_value(String b_value) {
                this.b_value = b_value;
            }

            public BaodianBean getBaodian() {
                return baodian;
            }

            public void setBaodian(BaodianBean baodian) {
                this.baodian = baodian;
            }

            public static class BaodianBean {

                private String trea;

                public String getTrea() {
                    return trea;
                }

                public void setTrea(String trea) {
                    this.trea = trea;
                }
            }
        }
    }
}

/*
 * Models a response whose list of records sits three levels deep: the top object holds code, msg
 * and a DataBeanXX, which wraps a DataBeanX, which carries last_page and the DataBean list.
 * Reading a record means calling getData three times, and any of those steps can return null when
 * its level was never set. Only the innermost record type is Serializable, so a single record can
 * be passed on through Java serialization while the wrapper levels cannot.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

public class EveDetailListBean {

    private String code;
    private DataBeanXX data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Adds one extra wrapping level with a single field; it holds no values of its own beyond the
     * reference to DataBeanX.
     */
    public static class DataBeanXX {

        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {

            /**
             * A primitive int, so it reads 0 until set and can never be null, unlike every other
             * field in this file.
             */
            private int last_page;
            private List<DataBean> data;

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

            /**
             * Implements Serializable; all ten of its fields are Strings, so a record serializes
             * whole without any field needing its own Serializable support.
             */
            public static class DataBean implements Serializable {

                /**
                 * Field names keep their underscores, and the getters and setters repeat them, so
                 * getCreate_by and the like give bean properties spelled exactly like these
                 * fields.
                 */
                private String create_by;
                /**
                 * Dates and times are kept as raw strings with no parsing or format check; any
                 * ordering or comparison needs the caller to parse them first.
                 */
                private String add_time;
                private String vbillcode;
                private String charge_uid;
                private String person_name;
                private String type_name;
                private String remarks;
                private String t_id;
                private String d_id;
                private String batch_name;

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

                public String getCharge_uid() {
                    return charge_uid;
                }

                public void setCharge_uid(String charge_uid) {
                    this.charge_uid = charge_uid;
                }

                public String getPerson_name() {
                    return person_name;
                }

                public void setPerson_name(String person_name) {
                    this.person_name = person_name;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getT_id() {
                    return t_id;
                }

                public void setT_id(String t_id) {
                    this.t_id = t_id;
                }

                public String getD_id() {
                    return d_id;
                }

                public void setD_id(String d_id) {
                    this.d_id = d_id;
                }

                public String getBatch_name() {
                    return batch_name;
                }

                public void setBatch_name(String batch_name) {
                    this.batch_name = batch_name;
                }
            }
        }
    }
}

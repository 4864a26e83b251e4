/*
 * Holds a paged list response: String code and msg, a DataBeanX page with last_page and rows, and
 * DataBean rows with codes, names, location, contact details, a list of company ids with a company
 * name, and a file url and name. Only the row class implements Serializable, so a row can go
 * through Java serialization while the outer page and response cannot. Accessors store and return
 * values as given.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

public class SupListBean {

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
         * Defaults to 0 when never set.
         */
        private int last_page;
        /**
         * Null until set; each element is a Serializable row, but the List type itself does not
         * promise to be.
         */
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
         * Static, so serializing a row does not pull in an enclosing DataBeanX, which is not
         * Serializable and would make writeObject throw NotSerializableException. With no explicit
         * serialVersionUID, the runtime computes one from the class shape, so adding or removing a
         * field makes previously serialized rows fail to read back.
         */
        public static class DataBean implements Serializable {

            private String create_by;
            private String code;
            private String name;
            private String short_name;
            /**
             * province, city and area are separate Strings; nothing here checks them against each
             * other.
             */
            private String province;
            private String city;
            private String area;
            /**
             * sup_id and sup_name sit side by side but are set independently, so a setter call on
             * one does not update the other.
             */
            private String sup_id;
            private String sup_name;
            private String contacts;
            private String phone;
            /**
             * The only non-String field: a list of ids paired with one company_name String, with
             * nothing keeping the two in step. Serializing a row also requires the stored list
             * object to be serializable.
             */
            private List<String> company_id;
            private String company_name;
            /**
             * file_url and file_name are independent Strings; setting one leaves the other
             * unchanged.
             */
            private String file_url;
            private String file_name;
            private String id;

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getSup_id() {
                return sup_id;
            }

            public void setSup_id(String sup_id) {
                this.sup_id = sup_id;
            }

            public String getSup_name() {
                return sup_name;
            }

            public void setSup_name(String sup_name) {
                this.sup_name = sup_name;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public List<String> getCompany_id() {
                return company_id;
            }

            public void setCompany_id(List<String> company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

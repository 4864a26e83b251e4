/*
 * Models a response in three levels: an outer envelope with code, msg and a data object; that data
 * object with farm-level totals as strings and a list of rows; and each row as a flat set of
 * string fields about a batch, its farm, dates and counts. All three classes are mutable and
 * implement Serializable, so a whole instance can go through Java serialization as one object
 * graph, as long as the list it holds is serializable too. Every value, numbers and ids included,
 * is a String. Callers must parse counts themselves and handle null in any field that was never
 * set.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

/**
 * 栏舍分布
 */
public class ColumnDistributionBean implements Serializable {

    /**
     * code is a String, so callers compare it as text with equals. Using == would compare
     * references instead. Both code and msg stay null until they are set.
     */
    private String code;
    private String msg;
    /**
     * data is null until it is set, so a caller reading getData().getList() has to check both
     * levels for null.
     */
    private DataBean data;

    /**
     * None of the three classes overrides toString, so logging an instance prints only the class
     * name, an @ sign and a hex hash code, with no field values.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and ListBean must implement Serializable themselves because the outer object holds
     * them by reference. Serializing the outer bean writes the whole graph, and a member that is
     * not serializable would throw NotSerializableException. Being static nested classes, they
     * hold no hidden reference to an outer instance and can be created on their own.
     */
    public static class DataBean implements Serializable {

        /**
         * The totals are Strings, so any arithmetic needs parsing first, e.g.
         * Integer.parseInt(total_batch). That call throws NumberFormatException on null, on an
         * empty string or on text that is not digits.
         */
        private String farm;
        private String total_batch;
        private String total;
        private String yes_batch;
        private String empty_batch;
        /**
         * The setter keeps the caller's list reference and the getter returns it, so the list is
         * shared between them. For the bean to serialize, the list implementation must be
         * serializable as well, as ArrayList is.
         */
        private List<ListBean> list;

        public String getFarm() {
            return farm;
        }

        public void setFarm(String farm) {
            this.farm = farm;
        }

        public String getTotal_batch() {
            return total_batch;
        }

        public void setTotal_batch(String total_batch) {
            this.total_batch = total_batch;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getYes_batch() {
            return yes_batch;
        }

        public void setYes_batch(String yes_batch) {
            this.yes_batch = yes_batch;
        }

        public String getEmpty_batch() {
            return empty_batch;
        }

        public void setEmpty_batch(String empty_batch) {
            this.empty_batch = empty_batch;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * None of the three classes declares a serialVersionUID, so the JVM computes one from each
         * class's structure. Adding, removing or retyping a field changes that value, and bytes
         * written before the change then fail to deserialize with InvalidClassException.
         */
        public static class ListBean implements Serializable {
            /**
             * The accessors for day_id, week_id, farm_name, batch_name and f_time sit above the
             * field declarations. Java lets methods use fields declared later in the class, so
             * this placement changes nothing.
             */
            public String getDay_id() {
                return day_id;
            }

            public void setDay_id(String day_id) {
                this.day_id = day_id;
            }

            public String getWeek_id() {
                return week_id;
            }

            public void setWeek_id(String week_id) {
                this.week_id = week_id;
            }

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

            public String getF_time() {
                return f_time;
            }

            public void setF_time(String f_time) {
                this.f_time = f_time;
            }

            /**
             * Several fields have near-identical names but are separate storage: varieties_id and
             * variety_id; id and id_id; and batch, batch_id, batch_num, batch_num_id and
             * batch_name. Setting one never updates another, so read the one the incoming data
             * actually fills.
             */
            private String varieties_id;
            private String create_time;
            private String day_old;
            private String farm_id;
            /**
             * Nothing in this class reads is_delete, status or type. Any filtering of rows by
             * these values has to happen in the caller.
             */
            private String is_delete;
            private String create_by;
            private String delete_time;
            private String group_id;
            private String remarks;
            private String give_num;
            /**
             * Quantities such as give_num, curr_number, in_num, die_num and fa_num are Strings
             * too. No code here parses them or keeps them consistent with each other.
             */
            private String curr_number;
            /**
             * The time and date fields (create_time, f_time, update_time, delete_time,
             * chicket_time, chicket_date) are raw strings with no parsing or format check.
             */
            private String f_time;
            private String update_time;
            private String supplier_id;
            private String batch_num_id;
            private String status;
            private String uid;
            private String feed_regulations_id;
            /**
             * None of these classes overrides equals or hashCode, so rows compare by identity. Two
             * ListBean instances with the same id are unequal, and a HashSet or contains() treats
             * them as different. Compare getId() values to match rows.
             */
            private String id;
            private String chicket_time;
            private String chicket_date;
            private String immune_id;
            private String id_id;
            private String batch_desc;
            private String in_num;
            private String variety_id;
            private String type;
            private String tenant_id;
            private String sunrise_stock;
            private String update_by;
            private String die_num;
            private String vbillcode;
            private String delete_by;
            private String fa_num;
            private String durg_id;
            private String batch_num;
            /**
             * company_id, group_id, farm_id and tenant_id sit on each row independently. A row
             * holds no reference to the DataBean or outer bean it arrived in, so these ids are its
             * only link back to its farm or company.
             */
            private String company_id;
            private String batch_id;
            private String day_id;
            private String week_id;
            private String ic_id;
            private String farm_name;
            private String batch_name;


            private String batch;//批次号
            private String area_id;//区域id

            public String getBatch() {
                return batch;
            }

            public void setBatch(String batch) {
                this.batch = batch;
            }

            public String getBatch_num() {
                return batch_num;
            }

            public void setBatch_num(String batch_num) {
                this.batch_num = batch_num;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getFarm_id() {
                return farm_id;
            }

            public void setFarm_id(String farm_id) {
                this.farm_id = farm_id;
            }

            public String getVarieties_id() {
                return varieties_id;
            }

            public void setVarieties_id(String varieties_id) {
                this.varieties_id = varieties_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDay_old() {
                return day_old;
            }

            public void setDay_old(String day_old) {
                this.day_old = day_old;
            }


            public String getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getDelete_time() {
                return delete_time;
            }

            public void setDelete_time(String delete_time) {
                this.delete_time = delete_time;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getGive_num() {
                return give_num;
            }

            public void setGive_num(String give_num) {
                this.give_num = give_num;
            }

            public String getCurr_number() {
                return curr_number;
            }

            public void setCurr_number(String curr_number) {
                this.curr_number = curr_number;
            }


            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public String getBatch_num_id() {
                return batch_num_id;
            }

            public void setBatch_num_id(String batch_num_id) {
                this.batch_num_id = batch_num_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getFeed_regulations_id() {
                return feed_regulations_id;
            }

            public void setFeed_regulations_id(String feed_regulations_id) {
                this.feed_regulations_id = feed_regulations_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getChicket_time() {
                return chicket_time;
            }

            public void setChicket_time(String chicket_time) {
                this.chicket_time = chicket_time;
            }

            public String getChicket_date() {
                return chicket_date;
            }

            public void setChicket_date(String chicket_date) {
                this.chicket_date = chicket_date;
            }

            public String getImmune_id() {
                return immune_id;
            }

            public void setImmune_id(String immune_id) {
                this.immune_id = immune_id;
            }

            /**
             * id_id is stored apart from id, so getId_id and getId can return different values.
             */
            public String getId_id() {
                return id_id;
            }

            public void setId_id(String id_id) {
                this.id_id = id_id;
            }

            public String getBatch_desc() {
                return batch_desc;
            }

            public void setBatch_desc(String batch_desc) {
                this.batch_desc = batch_desc;
            }

            public String getIn_num() {
                return in_num;
            }

            public void setIn_num(String in_num) {
                this.in_num = in_num;
            }

            public String getVariety_id() {
                return variety_id;
            }

            public void setVariety_id(String variety_id) {
                this.variety_id = variety_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }


            public String getTenant_id() {
                return tenant_id;
            }

            public void setTenant_id(String tenant_id) {
                this.tenant_id = tenant_id;
            }

            public String getSunrise_stock() {
                return sunrise_stock;
            }

            public void setSunrise_stock(String sunrise_stock) {
                this.sunrise_stock = sunrise_stock;
            }

            public String getUpdate_by() {
                return update_by;
            }

            public void setUpdate_by(String update_by) {
                this.update_by = update_by;
            }


            public String getDie_num() {
                return die_num;
            }

            public void setDie_num(String die_num) {
                this.die_num = die_num;
            }

            public String getVbillcode() {
                return vbillcode;
            }

            public void setVbillcode(String vbillcode) {
                this.vbillcode = vbillcode;
            }


            public String getDelete_by() {
                return delete_by;
            }

            public void setDelete_by(String delete_by) {
                this.delete_by = delete_by;
            }

            public String getFa_num() {
                return fa_num;
            }

            public void setFa_num(String fa_num) {
                this.fa_num = fa_num;
            }

            public String getDurg_id() {
                return durg_id;
            }

            public void setDurg_id(String durg_id) {
                this.durg_id = durg_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getBatch_id() {
                return batch_id;
            }

            public void setBatch_id(String batch_id) {
                this.batch_id = batch_id;
            }


            /**
             * getIc_id is the last accessor. Every ListBean field has a getter and setter, each a
             * plain read or write with no null or format check.
             */
            public String getIc_id() {
                return ic_id;
            }

            public void setIc_id(String ic_id) {
                this.ic_id = ic_id;
            }
        }
    }
}

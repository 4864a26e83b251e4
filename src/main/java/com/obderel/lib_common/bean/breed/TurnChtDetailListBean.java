/*
 * Holds a paged list of detail records in four nested levels. The outer class carries a code and a
 * message string next to its data, DataBeanXX wraps one DataBeanX, and DataBeanX pairs a last_page
 * number with a list of DataBean rows, each of which can hold one InfoBean. Nothing here builds,
 * checks or links these objects: each level is filled only through its setters and returned as
 * stored. A reader therefore walks getData().getData().getData() and must expect null at any step
 * that was never set. Only DataBean and InfoBean implement Serializable, so a single row can be
 * serialized on its own while the wrapper levels cannot.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response. The code and msg values are kept as plain strings with no parsing or
 * checks, so any comparison of code against an expected value happens in the caller.
 */
public class TurnChtDetailListBean {

    private String code;
    /**
     * The only link to the rows. It is null until setData is called, and getData then returns that
     * same DataBeanXX instance rather than a copy.
     */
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
     * Middle wrapper with a single field and no data of its own, so the path from the top class to
     * the page info always passes through this extra getData() call.
     */
    public static class DataBeanXX {

        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        /**
         * Page holder. The last_page value and the row list are set independently, and nothing
         * here checks that the list length agrees with the page count.
         */
        public static class DataBeanX {

            /**
             * Kept as an int, so when it is never set it reads as 0 rather than null, unlike the
             * String fields in this file; a caller cannot tell a missing value from 0 using this
             * field alone.
             */
            private int last_page;
            /**
             * The list is stored and returned by reference: adding to the list obtained from
             * getData() changes what this bean holds, and after setData(null) every later
             * getData() returns null.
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
             * One row of the page. It implements Serializable and its info field is of a
             * Serializable type, so a whole row, InfoBean included, can go through Java
             * serialization. No serialVersionUID is declared, so the runtime computes one from the
             * class shape, and adding or removing a field makes previously serialized rows fail to
             * deserialize.
             */
            public static class DataBean implements Serializable {

                /**
                 * May be null. The fields batch_num, in_num, farm_name, batch_name and create_time
                 * exist both here on the row and inside InfoBean, and no code copies or compares
                 * them, so the two copies can differ and a caller must choose which one to read.
                 */
                private InfoBean info;
                private String batch_num;
                private String day_old;
                private String chicket_time;
                /**
                 * Held as a String, like every value on this row except info, so any numeric use
                 * needs parsing by the caller, which must also handle null or non-numeric text.
                 */
                private String in_num;
                private String ic_id;
                private String farm_name;
                private String batch_name;
                private String create_time;

                public InfoBean getInfo() {
                    return info;
                }

                public void setInfo(InfoBean info) {
                    this.info = info;
                }

                public String getBatch_num() {
                    return batch_num;
                }

                public void setBatch_num(String batch_num) {
                    this.batch_num = batch_num;
                }

                public String getDay_old() {
                    return day_old;
                }

                public void setDay_old(String day_old) {
                    this.day_old = day_old;
                }

                public String getChicket_time() {
                    return chicket_time;
                }

                public void setChicket_time(String chicket_time) {
                    this.chicket_time = chicket_time;
                }

                public String getIn_num() {
                    return in_num;
                }

                public void setIn_num(String in_num) {
                    this.in_num = in_num;
                }

                public String getIc_id() {
                    return ic_id;
                }

                public void setIc_id(String ic_id) {
                    this.ic_id = ic_id;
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

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                /**
                 * Detail record nested in a row. It must stay Serializable because DataBean holds
                 * it in a non-transient field, and serializing a DataBean whose info is of a
                 * non-Serializable type would throw NotSerializableException.
                 */
                public static class InfoBean implements Serializable {

                    private String create_by;
                    private String create_time;
                    private String vbillcode;
                    /**
                     * Ids and their names (varieties, day, week, farm, area, batch) are separate
                     * String fields. Nothing ties them together, so updating one leaves its
                     * partner as it was.
                     */
                    private String varieties_id;
                    private String varieties_name;
                    private String day_id;
                    private String day_name;
                    private String week_id;
                    private String week_name;
                    private String farm_id;
                    private String farm_name;
                    private String area_id;
                    private String area_name;
                    private String batch_id;
                    private String batch_name;
                    /**
                     * Same key name as the row-level batch_num on DataBean, but the two are
                     * independent fields that are filled separately.
                     */
                    private String batch_num;
                    private String in_num;
                    private String remarks;
                    private String feed_regulations_id;
                    private String immune_id;
                    private String durg_id;
                    private String id;

                    public String getCreate_by() {
                        return create_by;
                    }

                    public void setCreate_by(String create_by) {
                        this.create_by = create_by;
                    }

                    public String getCreate_time() {
                        return create_time;
                    }

                    public void setCreate_time(String create_time) {
                        this.create_time = create_time;
                    }

                    public String getVbillcode() {
                        return vbillcode;
                    }

                    public void setVbillcode(String vbillcode) {
                        this.vbillcode = vbillcode;
                    }

                    public String getVarieties_id() {
                        return varieties_id;
                    }

                    public void setVarieties_id(String varieties_id) {
                        this.varieties_id = varieties_id;
                    }

                    public String getVarieties_name() {
                        return varieties_name;
                    }

                    public void setVarieties_name(String varieties_name) {
                        this.varieties_name = varieties_name;
                    }

                    public String getDay_id() {
                        return day_id;
                    }

                    public void setDay_id(String day_id) {
                        this.day_id = day_id;
                    }

                    public String getDay_name() {
                        return day_name;
                    }

                    public void setDay_name(String day_name) {
                        this.day_name = day_name;
                    }

                    public String getWeek_id() {
                        return week_id;
                    }

                    public void setWeek_id(String week_id) {
                        this.week_id = week_id;
                    }

                    public String getWeek_name() {
                        return week_name;
                    }

                    public void setWeek_name(String week_name) {
                        this.week_name = week_name;
                    }

                    public String getFarm_id() {
                        return farm_id;
                    }

                    public void setFarm_id(String farm_id) {
                        this.farm_id = farm_id;
                    }

                    public String getFarm_name() {
                        return farm_name;
                    }

                    public void setFarm_name(String farm_name) {
                        this.farm_name = farm_name;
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

                    public String getBatch_id() {
                        return batch_id;
                    }

                    public void setBatch_id(String batch_id) {
                        this.batch_id = batch_id;
                    }

                    public String getBatch_name() {
                        return batch_name;
                    }

                    public void setBatch_name(String batch_name) {
                        this.batch_name = batch_name;
                    }

                    public String getBatch_num() {
                        return batch_num;
                    }

                    public void setBatch_num(String batch_num) {
                        this.batch_num = batch_num;
                    }

                    public String getIn_num() {
                        return in_num;
                    }

                    public void setIn_num(String in_num) {
                        this.in_num = in_num;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

                    public String getFeed_regulations_id() {
                        return feed_regulations_id;
                    }

                    public void setFeed_regulations_id(String feed_regulations_id) {
                        this.feed_regulations_id = feed_regulations_id;
                    }

                    public String getImmune_id() {
                        return immune_id;
                    }

                    public void setImmune_id(String immune_id) {
                        this.immune_id = immune_id;
                    }

                    public String getDurg_id() {
                        return durg_id;
                    }

                    public void setDurg_id(String durg_id) {
                        this.durg_id = durg_id;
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
    }
}

/*
 * Holds one detail row, the element type that both DayDetailListBean and DayFormDetailListBean
 * return in their lists. A row has 42 string fields plus two nested objects: a MatlistBean, which
 * pairs an is_sup string with a list of ListBean entries that each point at a MaterialBean, and a
 * StandBean with one feed_amount string. The outer class and every nested class implement
 * Serializable, so a whole row, nested list included, can be written with Java serialization.
 * There is no logic beyond getters and setters.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to read back with
 * an InvalidClassException.
 */
public class DayFormDetailDataBean implements Serializable {

    /**
     * Every scalar field is a String, numeric-sounding ones such as in_num, death_num and weight
     * included, so callers doing arithmetic or date handling must parse them and guard against
     * null and bad text.
     */
    private String create_by;
    private String vbillcode;
    private String batch_name;
    /**
     * add_time is kept as the raw string; no format is imposed here.
     */
    private String add_time;
    private String batch_num;
    private String varieties_id;
    private String varieties_name;
    private String day_old;
    private String in_num;
    private String week_day;
    private String id;
    private String feed_regulations_id;
    private String immune_id;
    private String durg_id;
    private String charge_uid;
    private String person_name;
    /**
     * actual_weight, weight and agroup_weight are three separate strings, and nothing here links
     * or checks them against each other.
     */
    private String actual_weight;
    /**
     * matlist is a wrapper object, not a list; the items sit in matlist.getList(), and both levels
     * can be null.
     */
    private MatlistBean matlist;
    private String ic_id;
    private String d_id;
    /**
     * death_num, eliminate_num and butcher_num are independent strings; a total over them must
     * parse each one and decide how to treat null.
     */
    private String death_num;
    private String eliminate_num;
    private String butcher_num;
    private String death_reason;
    private String mat_id;
    private String material_name;
    private String consumption;
    /**
     * stand wraps a single feed_amount string, so reading it needs a null check on stand first.
     */
    private StandBean stand;
    private String qualified;
    private String yolks;
    private String second;
    private String broken;
    private String weight;
    private String dwater;
    private String tracts;
    private String intestine;
    private String remark;
    private String ware_id;
    private String unit_type;
    /**
     * is_batch is a String, not a boolean, so any test on it compares text, and the caller must
     * handle null or unexpected values.
     */
    private String is_batch;
    private String stock_num;
    private String quality_time;
    /**
     * material is a plain String, separate from the MaterialBean objects inside matlist and from
     * material_name and mat_id.
     */
    private String material;
    private String agroup_weight;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getVbillcode() {
        return vbillcode;
    }

    public void setVbillcode(String vbillcode) {
        this.vbillcode = vbillcode;
    }

    public String getBatch_name() {
        return batch_name;
    }

    public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBatch_num() {
        return batch_num;
    }

    public void setBatch_num(String batch_num) {
        this.batch_num = batch_num;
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

    public String getDay_old() {
        return day_old;
    }

    public void setDay_old(String day_old) {
        this.day_old = day_old;
    }

    public String getIn_num() {
        return in_num;
    }

    public void setIn_num(String in_num) {
        this.in_num = in_num;
    }

    public String getWeek_day() {
        return week_day;
    }

    public void setWeek_day(String week_day) {
        this.week_day = week_day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getActual_weight() {
        return actual_weight;
    }

    public void setActual_weight(String actual_weight) {
        this.actual_weight = actual_weight;
    }

    public MatlistBean getMatlist() {
        return matlist;
    }

    /**
     * Stores the object by reference, so edits made through getMatlist change this row.
     */
    public void setMatlist(MatlistBean matlist) {
        this.matlist = matlist;
    }

    public String getIc_id() {
        return ic_id;
    }

    public void setIc_id(String ic_id) {
        this.ic_id = ic_id;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getDeath_num() {
        return death_num;
    }

    public void setDeath_num(String death_num) {
        this.death_num = death_num;
    }

    public String getEliminate_num() {
        return eliminate_num;
    }

    public void setEliminate_num(String eliminate_num) {
        this.eliminate_num = eliminate_num;
    }

    public String getButcher_num() {
        return butcher_num;
    }

    public void setButcher_num(String butcher_num) {
        this.butcher_num = butcher_num;
    }

    public String getDeath_reason() {
        return death_reason;
    }

    public void setDeath_reason(String death_reason) {
        this.death_reason = death_reason;
    }

    public String getMat_id() {
        return mat_id;
    }

    public void setMat_id(String mat_id) {
        this.mat_id = mat_id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public StandBean getStand() {
        return stand;
    }

    public void setStand(StandBean stand) {
        this.stand = stand;
    }

    public String getQualified() {
        return qualified;
    }

    public void setQualified(String qualified) {
        this.qualified = qualified;
    }

    public String getYolks() {
        return yolks;
    }

    public void setYolks(String yolks) {
        this.yolks = yolks;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getBroken() {
        return broken;
    }

    public void setBroken(String broken) {
        this.broken = broken;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDwater() {
        return dwater;
    }

    public void setDwater(String dwater) {
        this.dwater = dwater;
    }

    public String getTracts() {
        return tracts;
    }

    public void setTracts(String tracts) {
        this.tracts = tracts;
    }

    public String getIntestine() {
        return intestine;
    }

    public void setIntestine(String intestine) {
        this.intestine = intestine;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWare_id() {
        return ware_id;
    }

    public void setWare_id(String ware_id) {
        this.ware_id = ware_id;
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

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getQuality_time() {
        return quality_time;
    }

    public void setQuality_time(String quality_time) {
        this.quality_time = quality_time;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getAgroup_weight() {
        return agroup_weight;
    }

    public void setAgroup_weight(String agroup_weight) {
        this.agroup_weight = agroup_weight;
    }

    /**
     * Must stay Serializable because the row holds it in a field; without it, serializing the row
     * would throw NotSerializableException.
     */
    public static class MatlistBean implements Serializable {

        private String is_sup;
        /**
         * The List interface is not itself Serializable, so the concrete list stored here must be,
         * as ArrayList is, for the row to serialize.
         */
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

        /**
         * Each entry has its own id and name and also a MaterialBean with another id and name; the
         * two pairs are separate fields and nothing keeps them in step.
         */
        public static class ListBean implements Serializable {

            private MaterialBean material;
            private String id;
            private String name;

            public MaterialBean getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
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
             * Innermost level, reached from the row through matlist, list and material, so it also
             * has to remain Serializable.
             */
            public static class MaterialBean implements Serializable {

                private String id;
                private String name;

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
            }
        }
    }

    /**
     * Serializable for the same reason as MatlistBean: the row holds it in a field.
     */
    public static class StandBean implements Serializable {

        private String feed_amount;

        public String getFeed_amount() {
            return feed_amount;
        }

        public void setFeed_amount(String feed_amount) {
            this.feed_amount = feed_amount;
        }
    }
}

/*
 * Holds a paged list response as plain data: the outer object carries a code and a msg string plus
 * a DataBean, which in turn carries one PageBean of paging values and a List of ListBean rows.
 * None of the classes computes anything; every getter returns the stored field and every setter
 * overwrites it, so values arrive and leave exactly as written. All four classes implement
 * Serializable and the nested ones are static, so each level can be serialized, provided the List
 * instance held is itself serializable, and each nested type can be created on its own. Nothing
 * enforces an order of calls; unset fields stay null, or 0 for the one int.
 */
package com.obderel.lib_common.bean.breed;

import java.io.Serializable;
import java.util.List;

/**
 * No method ties code, msg and data together, so a bean can hold any mix of them, including a code
 * with a null data; callers must test data for null before reaching into it. Because no
 * serialVersionUID is declared here or in the nested classes, each stream identifier is computed
 * from the class shape, so adding, removing or retyping a field makes previously serialized
 * instances fail to read back with InvalidClassException.
 */
public class GetBatchInfoListBean implements Serializable {

    /**
     * Kept as text, not a number: code == 0 will not compile, and code == "0" compares references,
     * so compare with equals, e.g. "0".equals(code), which also returns false rather than throwing
     * when code is null.
     */
    private String code;
    private String msg;
    private DataBean data;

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

    /**
     * Returns the stored instance itself, not a copy, so edits made through it change this bean;
     * it is null until setData runs, so a chain like getData().getList() throws
     * NullPointerException on an empty bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance: new GetBatchInfoListBean.DataBean() works
     * directly. It pairs paging values with the row list but does not check that the list size
     * agrees with them.
     */
    public static class DataBean implements Serializable {

        private PageBean page;
        /**
         * setList stores the caller's list reference, so later changes to that list show through
         * getList; null (never set) and an empty list are different states and callers must handle
         * both.
         */
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * A loop such as for (ListBean row : getList()) throws NullPointerException when no list
         * was set, so check for null first.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Paging values only; it holds no link to the rows in DataBean.list.
         */
        public static class PageBean implements Serializable {

            /**
             * The only primitive field among these classes: when never set it reads 0, not null,
             * so an unset value cannot be told apart from an explicit 0. The field and its
             * accessors getTotla_page and setTotla_page share the spelling totla_page, so renaming
             * one without the others splits field-based access from accessor-based access.
             */
            private int totla_page;
            /**
             * page is a String while totla_page is an int, so comparing them needs parsing: with
             * page "3" and totla_page 5, Integer.parseInt(page) < getTotla_page() is true, while a
             * null or non-numeric page makes parseInt throw NumberFormatException.
             */
            private String page;

            public int getTotla_page() {
                return totla_page;
            }

            public void setTotla_page(int totla_page) {
                this.totla_page = totla_page;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }
        }

        /**
         * One row of the list: 76 fields, every one a String with a plain getter and setter, and
         * no validation, defaults or derived values. Numbers, rates, times and flags all travel as
         * text, so any arithmetic or comparison must parse first and handle null, empty and
         * non-numeric text.
         */
        public static class ListBean implements Serializable {

            /**
             * id and batch_id are separate fields; nothing here derives one from the other or
             * checks that rows in one list share a batch_id.
             */
            private String id;
            private String batch_id;
            private String batch_num;
            private String day_id;
            /**
             * Many fields come in s_ and b_ forms with the same suffix, and some also in a _total
             * form; they are independent strings, so no setter updates its partner. Rate values
             * need parsing before use: Double.parseDouble("2.5") gives 2.5, while "" throws
             * NumberFormatException.
             */
            private String s_die_rate;
            private String b_die_rate;
            private String s_die_rate_total;
            private String b_die_rate_total;
            private String s_mater;
            private String b_mater;
            /**
             * Declaration order does not keep the pairs adjacent: s_weight sits before
             * b_mater_total and its b_weight partner comes three lines later, so find a partner by
             * name, not by position.
             */
            private String s_weight;
            private String b_mater_total;
            private String s_mater_total;
            private String b_weight;
            private String s_water;
            private String b_water;
            private String s_illum_len;
            private String b_illum_len;
            private String s_tem;
            private String b_tem;
            /**
             * Kept as raw text; nothing here parses it into a date or checks its format, so
             * sorting rows by it is a string comparison unless the caller parses it.
             */
            private String add_time;
            private String day_old;
            private String week_day;
            private String s_illum_str;
            private String b_illum_str;
            private String s_hum;
            private String b_hum;
            private String k_id;
            private String consumption;
            private String egg_num;
            private String egg_weight;
            private String b_egg_num;
            private String s_egg_num;
            private String s_egg_lv;
            /**
             * The b_ partner of s_egg_lv is spelled b_egglv, with no underscore before lv, and its
             * accessors are getB_egglv and setB_egglv; code that matches s_ and b_ names by
             * pattern must allow for that.
             */
            private String b_egglv;
            private String qualified;
            private String yolks;
            private String second;
            private String broken;
            private String breed_rate;
            private String feed_egg;
            private String s_e_weight;
            private String b_e_weight;
            private String imm;
            private String med;
            private String eve;
            private String material;
            private String week_id;
            /**
             * farm_id, area_id and company_id are carried alongside the separate area_name and
             * farm_name fields further down; no method keeps an id and its name consistent.
             */
            private String farm_id;
            private String area_id;
            private String company_id;
            private String tracts;
            private String intestine;
            private String number;
            private String type;
            /**
             * is_delete, like is_d below, is a String rather than a boolean, so testing it means
             * comparing text with equals; a null value matches no literal.
             */
            private String is_delete;
            private String c_id;
            /**
             * The counts from die_num to turn_num are strings as well; with in_num "100" and
             * out_num "20", Integer.parseInt on each gives 100 minus 20 = 80, and parseInt throws
             * NumberFormatException on null or on decimal text such as "20.0".
             */
            private String die_num;
            private String elim_num;
            private String in_num;
            private String out_num;
            private String fa_num;
            private String hand_num;
            private String status;
            private String turn_num;
            private String is_d;
            private String dalv;
            private String butcher_num;
            private String egg_num_total;
            private String area_name;
            private String farm_name;
            private String batch_name;
            private String death_reason;
            private String z_weight;
            private String add_weight;
            private String j_weight;

            /**
             * Like every getter in this class, returns the field as stored, with no trimming or
             * default, so a field never set yields null.
             */
            public String getId() {
                return id;
            }

            /**
             * Like every setter here, assigns without validation; null and empty strings are
             * accepted and replace any earlier value.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getBatch_id() {
                return batch_id;
            }

            public void setBatch_id(String batch_id) {
                this.batch_id = batch_id;
            }

            public String getBatch_num() {
                return batch_num;
            }

            public void setBatch_num(String batch_num) {
                this.batch_num = batch_num;
            }

            public String getDay_id() {
                return day_id;
            }

            public void setDay_id(String day_id) {
                this.day_id = day_id;
            }

            public String getS_die_rate() {
                return s_die_rate;
            }

            public void setS_die_rate(String s_die_rate) {
                this.s_die_rate = s_die_rate;
            }

            public String getB_die_rate() {
                return b_die_rate;
            }

            public void setB_die_rate(String b_die_rate) {
                this.b_die_rate = b_die_rate;
            }

            public String getS_die_rate_total() {
                return s_die_rate_total;
            }

            public void setS_die_rate_total(String s_die_rate_total) {
                this.s_die_rate_total = s_die_rate_total;
            }

            public String getB_die_rate_total() {
                return b_die_rate_total;
            }

            public void setB_die_rate_total(String b_die_rate_total) {
                this.b_die_rate_total = b_die_rate_total;
            }

            public String getS_mater() {
                return s_mater;
            }

            public void setS_mater(String s_mater) {
                this.s_mater = s_mater;
            }

            public String getB_mater() {
                return b_mater;
            }

            public void setB_mater(String b_mater) {
                this.b_mater = b_mater;
            }

            public String getS_weight() {
                return s_weight;
            }

            public void setS_weight(String s_weight) {
                this.s_weight = s_weight;
            }

            public String getB_mater_total() {
                return b_mater_total;
            }

            public void setB_mater_total(String b_mater_total) {
                this.b_mater_total = b_mater_total;
            }

            public String getS_mater_total() {
                return s_mater_total;
            }

            public void setS_mater_total(String s_mater_total) {
                this.s_mater_total = s_mater_total;
            }

            public String getB_weight() {
                return b_weight;
            }

            public void setB_weight(String b_weight) {
                this.b_weight = b_weight;
            }

            public String getS_water() {
                return s_water;
            }

            public void setS_water(String s_water) {
                this.s_water = s_water;
            }

            public String getB_water() {
                return b_water;
            }

            public void setB_water(String b_water) {
                this.b_water = b_water;
            }

            public String getS_illum_len() {
                return s_illum_len;
            }

            public void setS_illum_len(String s_illum_len) {
                this.s_illum_len = s_illum_len;
            }

            public String getB_illum_len() {
                return b_illum_len;
            }

            public void setB_illum_len(String b_illum_len) {
                this.b_illum_len = b_illum_len;
            }

            public String getS_tem() {
                return s_tem;
            }

            public void setS_tem(String s_tem) {
                this.s_tem = s_tem;
            }

            public String getB_tem() {
                return b_tem;
            }

            public void setB_tem(String b_tem) {
                this.b_tem = b_tem;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getDay_old() {
                return day_old;
            }

            public void setDay_old(String day_old) {
                this.day_old = day_old;
            }

            public String getWeek_day() {
                return week_day;
            }

            public void setWeek_day(String week_day) {
                this.week_day = week_day;
            }

            public String getS_illum_str() {
                return s_illum_str;
            }

            public void setS_illum_str(String s_illum_str) {
                this.s_illum_str = s_illum_str;
            }

            public String getB_illum_str() {
                return b_illum_str;
            }

            public void setB_illum_str(String b_illum_str) {
                this.b_illum_str = b_illum_str;
            }

            public String getS_hum() {
                return s_hum;
            }

            public void setS_hum(String s_hum) {
                this.s_hum = s_hum;
            }

            public String getB_hum() {
                return b_hum;
            }

            public void setB_hum(String b_hum) {
                this.b_hum = b_hum;
            }

            public String getK_id() {
                return k_id;
            }

            public void setK_id(String k_id) {
                this.k_id = k_id;
            }

            public String getConsumption() {
                return consumption;
            }

            public void setConsumption(String consumption) {
                this.consumption = consumption;
            }

            public String getEgg_num() {
                return egg_num;
            }

            public void setEgg_num(String egg_num) {
                this.egg_num = egg_num;
            }

            public String getEgg_weight() {
                return egg_weight;
            }

            public void setEgg_weight(String egg_weight) {
                this.egg_weight = egg_weight;
            }

            public String getB_egg_num() {
                return b_egg_num;
            }

            public void setB_egg_num(String b_egg_num) {
                this.b_egg_num = b_egg_num;
            }

            public String getS_egg_num() {
                return s_egg_num;
            }

            public void setS_egg_num(String s_egg_num) {
                this.s_egg_num = s_egg_num;
            }

            public String getS_egg_lv() {
                return s_egg_lv;
            }

            public void setS_egg_lv(String s_egg_lv) {
                this.s_egg_lv = s_egg_lv;
            }

            public String getB_egglv() {
                return b_egglv;
            }

            public void setB_egglv(String b_egglv) {
                this.b_egglv = b_egglv;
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

            public String getBreed_rate() {
                return breed_rate;
            }

            public void setBreed_rate(String breed_rate) {
                this.breed_rate = breed_rate;
            }

            public String getFeed_egg() {
                return feed_egg;
            }

            public void setFeed_egg(String feed_egg) {
                this.feed_egg = feed_egg;
            }

            public String getS_e_weight() {
                return s_e_weight;
            }

            public void setS_e_weight(String s_e_weight) {
                this.s_e_weight = s_e_weight;
            }

            public String getB_e_weight() {
                return b_e_weight;
            }

            public void setB_e_weight(String b_e_weight) {
                this.b_e_weight = b_e_weight;
            }

            public String getImm() {
                return imm;
            }

            public void setImm(String imm) {
                this.imm = imm;
            }

            public String getMed() {
                return med;
            }

            public void setMed(String med) {
                this.med = med;
            }

            public String getEve() {
                return eve;
            }

            public void setEve(String eve) {
                this.eve = eve;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getWeek_id() {
                return week_id;
            }

            public void setWeek_id(String week_id) {
                this.week_id = week_id;
            }

            public String getFarm_id() {
                return farm_id;
            }

            public void setFarm_id(String farm_id) {
                this.farm_id = farm_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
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

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public String getC_id() {
                return c_id;
            }

            public void setC_id(String c_id) {
                this.c_id = c_id;
            }

            public String getDie_num() {
                return die_num;
            }

            public void setDie_num(String die_num) {
                this.die_num = die_num;
            }

            public String getElim_num() {
                return elim_num;
            }

            public void setElim_num(String elim_num) {
                this.elim_num = elim_num;
            }

            public String getIn_num() {
                return in_num;
            }

            public void setIn_num(String in_num) {
                this.in_num = in_num;
            }

            public String getOut_num() {
                return out_num;
            }

            public void setOut_num(String out_num) {
                this.out_num = out_num;
            }

            public String getFa_num() {
                return fa_num;
            }

            public void setFa_num(String fa_num) {
                this.fa_num = fa_num;
            }

            public String getHand_num() {
                return hand_num;
            }

            public void setHand_num(String hand_num) {
                this.hand_num = hand_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTurn_num() {
                return turn_num;
            }

            public void setTurn_num(String turn_num) {
                this.turn_num = turn_num;
            }

            public String getIs_d() {
                return is_d;
            }

            public void setIs_d(String is_d) {
                this.is_d = is_d;
            }

            public String getDalv() {
                return dalv;
            }

            public void setDalv(String dalv) {
                this.dalv = dalv;
            }

            public String getButcher_num() {
                return butcher_num;
            }

            public void setButcher_num(String butcher_num) {
                this.butcher_num = butcher_num;
            }

            public String getEgg_num_total() {
                return egg_num_total;
            }

            public void setEgg_num_total(String egg_num_total) {
                this.egg_num_total = egg_num_total;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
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

            public String getDeath_reason() {
                return death_reason;
            }

            public void setDeath_reason(String death_reason) {
                this.death_reason = death_reason;
            }

            /**
             * z_weight, add_weight and j_weight are independent strings; none is computed from the
             * others, so any relation between them has to be parsed and computed by the caller.
             */
            public String getZ_weight() {
                return z_weight;
            }

            public void setZ_weight(String z_weight) {
                this.z_weight = z_weight;
            }

            public String getAdd_weight() {
                return add_weight;
            }

            public void setAdd_weight(String add_weight) {
                this.add_weight = add_weight;
            }

            public String getJ_weight() {
                return j_weight;
            }

            /**
             * Last accessor of the row; a field added to the row needs its own getter and setter
             * in the same form, or bean-property tools will not see it.
             */
            public void setJ_weight(String j_weight) {
                this.j_weight = j_weight;
            }
        }
    }
}

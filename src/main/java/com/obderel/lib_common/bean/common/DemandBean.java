/*
 * Models one page of demand records returned by a list request: DemandBean wraps a DataBean, and
 * the DataBean holds the page counts plus a list of DemandDataBean records. Every field is a
 * String named exactly as its key in the sample JSON above, so counts, codes, times and prices all
 * arrive as text for callers to parse. The classes only store what they are given: nothing
 * validates, converts or fills defaults, and a key missing from the response leaves its field
 * null. A single toString call on the outer bean prints the whole tree, because each level
 * concatenates the next level's toString.
 */
package com.obderel.lib_common.bean.common;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;

import java.util.List;

/**
 * Adds only the data envelope; anything else in the response is inherited from SuccessBean.
 */
public class DemandBean extends SuccessBean{


    /**
     * data : {"total":"2","total_page":"1","data":[{"id":"1","uid":"3","egg_picture":"/upload/demand/cc438c63-7cbc-4c56-b6b8-4f65ba543939/demand/backend/uploads/news/nurser/20200229/6a4ea5951a870c6a8232407b2e317acf.jpg","create_time":"1583150624","is_examine":"0","status":"2","confirm_time":"0","view":"0","demand_num":"1","type":"1","chicket_kind":"1","in_chicket_date":"1583096400","out_chicket_date":"1583510400","demand_desc":"幼雏备注","chicket_price":"100","age_days_start":"13","age_days_end":"10","demand_name":"蛋鸡幼雏"}]}
     */
    private DataBean data;

    /**
     * Returns null when the response had no data object, so check it before chaining
     * getData().getData().
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Concatenating data calls DataBean.toString, which in turn prints the list and every record
     * in it.
     */
    @Override
    public String toString() {
        return "DemandBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Holds the page totals beside the records; total and total_page are digit strings such as "2"
     * and "1", and Integer.parseInt on them throws on null or non-numeric text.
     */
    public static class DataBean {
        private String total;
        private String total_page;
        /**
         * The list's size is not derived from total: the sample has total "2" but one entry in the
         * list, so count rows with the list itself and do not use total as a substitute.
         */
        private List<DemandDataBean> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_page() {
            return total_page;
        }

        public void setTotal_page(String total_page) {
            this.total_page = total_page;
        }

        /**
         * Hands back the stored list itself, so adding or removing items through it changes this
         * bean; it is null when the key was absent.
         */
        public List<DemandDataBean> getData() {
            return data;
        }

        public void setData(List<DemandDataBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            // Strings are wrapped in single quotes, while the list is printed by its own toString,
            // which calls each record's toString.
            return "DataBean{" +
                    "total='" + total + '\'' +
                    ", total_page='" + total_page + '\'' +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * One flat record that carries two groups of fields at once: the chick fields that appear in
     * the outer sample, and the egg fields (egg_kind to egg_demand_desc) listed only in the
     * comment below. A record fills whichever keys the response contains and leaves the rest null.
     */
    public static class DemandDataBean {
        /**
         * id : 1
         * uid : 3
         * egg_picture : /upload/demand/cc438c63-7cbc-4c56-b6b8-4f65ba543939/demand/backend/uploads/news/nurser/20200229/6a4ea5951a870c6a8232407b2e317acf.jpg
         * create_time : 1583150624
         * is_examine : 0
         * status : 2
         * confirm_time : 0
         * view : 0
         * demand_num : 1
         * type : 1
         * chicket_kind : 1
         * in_chicket_date : 1583096400
         * out_chicket_date : 1583510400
         * demand_desc : 幼雏备注
         * chicket_price : 100
         * age_days_start : 13
         * age_days_end : 10
         * demand_name : 蛋鸡幼雏
         * egg_kind : 1
         * product_date : 2020年2月25日
         * egg_weight : 60g及以上
         * eggshell_color : 白壳蛋
         * egg_price : 200.00-300.00
         * name : 大宗蛋
         * egg_demand_desc : 大宗鸡蛋,备注
         */
        private String id;
        /**
         * Holds an id as text like "3"; compare it with equals, since == on two Strings checks
         * identity, not content.
         */
        private String uid;
        private String egg_picture;
        /**
         * Times such as create_time and the chick dates hold digit strings like "1583150624"; any
         * conversion to a date is left to the caller.
         */
        private String create_time;
        private String is_examine;
        /**
         * Status-like codes (is_examine, status) stay text, so test them with "0".equals(value),
         * which also avoids a NullPointerException when the field is null.
         */
        private String status;
        private String confirm_time;
        /**
         * address, lat and lon do not appear in either sample, so expect null here for responses
         * without them; lat and lon need Double.parseDouble before any numeric use.
         */
        private String address;
        private String view;
        private String demand_num;
        private String lat;
        private String lon;
        private String type;
        private String chicket_kind;
        private String in_chicket_date;
        private String out_chicket_date;
        private String demand_desc;
        /**
         * A single amount as text, "100" in the sample, unlike egg_price, which carries a range.
         */
        private String chicket_price;
        /**
         * The start and end ages are stored as received with no ordering check; the sample itself
         * has start "13" and end "10".
         */
        private String age_days_start;
        private String age_days_end;
        private String demand_name;

        /**
         * This egg group stays null in records whose response carries only the chick keys, as the
         * outer sample does.
         */
        private String egg_kind;
        private String product_date;
        /**
         * Holds free text with a unit and qualifier, as in the sample, not a bare number.
         */
        private String egg_weight;
        private String eggshell_color;
        /**
         * Holds a range such as "200.00-300.00", so a single Double.parseDouble on it fails; split
         * on the hyphen first.
         */
        private String egg_price;
        private String name;
        private String egg_demand_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getChicket_kind() {
            return chicket_kind;
        }

        public void setChicket_kind(String chicket_kind) {
            this.chicket_kind = chicket_kind;
        }

        public String getIn_chicket_date() {
            return in_chicket_date;
        }

        public void setIn_chicket_date(String in_chicket_date) {
            this.in_chicket_date = in_chicket_date;
        }

        public String getOut_chicket_date() {
            return out_chicket_date;
        }

        public void setOut_chicket_date(String out_chicket_date) {
            this.out_chicket_date = out_chicket_date;
        }

        public String getDemand_desc() {
            return demand_desc;
        }

        public void setDemand_desc(String demand_desc) {
            this.demand_desc = demand_desc;
        }

        public String getChicket_price() {
            return chicket_price;
        }

        public void setChicket_price(String chicket_price) {
            this.chicket_price = chicket_price;
        }

        public String getEgg_picture() {
            return egg_picture;
        }

        public void setEgg_picture(String egg_picture) {
            this.egg_picture = egg_picture;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getAge_days_start() {
            return age_days_start;
        }

        public void setAge_days_start(String age_days_start) {
            this.age_days_start = age_days_start;
        }

        public String getAge_days_end() {
            return age_days_end;
        }

        public void setAge_days_end(String age_days_end) {
            this.age_days_end = age_days_end;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getDemand_name() {
            return demand_name;
        }

        public void setDemand_name(String demand_name) {
            this.demand_name = demand_name;
        }

        public String getDemand_num() {
            return demand_num;
        }

        public void setDemand_num(String demand_num) {
            this.demand_num = demand_num;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEgg_kind() {
            return egg_kind;
        }

        public void setEgg_kind(String egg_kind) {
            this.egg_kind = egg_kind;
        }

        public String getProduct_date() {
            return product_date;
        }

        public void setProduct_date(String product_date) {
            this.product_date = product_date;
        }

        public String getEgg_weight() {
            return egg_weight;
        }

        public void setEgg_weight(String egg_weight) {
            this.egg_weight = egg_weight;
        }

        public String getEggshell_color() {
            return eggshell_color;
        }

        public void setEggshell_color(String eggshell_color) {
            this.eggshell_color = eggshell_color;
        }

        public String getEgg_price() {
            return egg_price;
        }

        public void setEgg_price(String egg_price) {
            this.egg_price = egg_price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEgg_demand_desc() {
            return egg_demand_desc;
        }

        public void setEgg_demand_desc(String egg_demand_desc) {
            this.egg_demand_desc = egg_demand_desc;
        }

        /**
         * Prints the raw fields in declaration order, so every unset field appears as the text
         * null.
         */
        @Override
        public String toString() {
            return "DemandDataBean{" +
                    "id='" + id + '\'' +
                    ", uid='" + uid + '\'' +
                    ", egg_picture='" + egg_picture + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", is_examine='" + is_examine + '\'' +
                    ", status='" + status + '\'' +
                    ", confirm_time='" + confirm_time + '\'' +
                    ", address='" + address + '\'' +
                    ", view='" + view + '\'' +
                    ", demand_num='" + demand_num + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lon='" + lon + '\'' +
                    ", type='" + type + '\'' +
                    ", chicket_kind='" + chicket_kind + '\'' +
                    ", in_chicket_date='" + in_chicket_date + '\'' +
                    ", out_chicket_date='" + out_chicket_date + '\'' +
                    ", demand_desc='" + demand_desc + '\'' +
                    ", chicket_price='" + chicket_price + '\'' +
                    ", age_days_start='" + age_days_start + '\'' +
                    ", age_days_end='" + age_days_end + '\'' +
                    ", demand_name='" + demand_name + '\'' +
                    ", egg_kind='" + egg_kind + '\'' +
                    ", product_date='" + product_date + '\'' +
                    ", egg_weight='" + egg_weight + '\'' +
                    ", eggshell_color='" + eggshell_color + '\'' +
                    ", egg_price='" + egg_price + '\'' +
                    ", name='" + name + '\'' +
                    ", egg_demand_desc='" + egg_demand_desc + '\'' +
                    '}';
        }
    }
}

/*
 * Holds an order number, a chicken-house name and a flag id, each paired with a string constant
 * equal to its own name. Only getChickenHouseName turns null into "". The other getters return the
 * public field as stored, which may be null if assigned directly.
 */
package com.obderel.lib_common.bean.common;

import android.text.TextUtils;

public class OrderBeanSP {

    public static final String CHICKEN_HOUSE_NAME = "CHICKEN_HOUSE_NAME";
    public static final String ORDER_NO = "ORDER_NO";
    public static final String FLAG_ID = "FLAG_ID";

    public String order_no = "";
    public String chickenHouseName = "";//鸡舍名称
    public String flag_id = "";

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either one yields "".
     */
    public String getChickenHouseName() {
        if (TextUtils.isEmpty(chickenHouseName)) {
            return "";
        } else {
            return chickenHouseName;
        }
    }

    public void setChickenHouseName(String chickenHouseName) {
        this.chickenHouseName = chickenHouseName;
    }

    public String getFlag_id() {
        return flag_id;
    }

    public void setFlag_id(String flag_id) {
        this.flag_id = flag_id;
    }
}

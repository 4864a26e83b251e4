/*
 * Callback for the confirmed province, city and area names.
 */
package com.obderel.lib_common.view.Adress_Wheel.view.listener;

/**
 * 省市区选择确定后的回调，参数为完整名称（如“山东省”“济南市”“历下区”）
 */
public interface OnAddressChangeListener {
    void onAddressChange(String province, String city, String area);
}

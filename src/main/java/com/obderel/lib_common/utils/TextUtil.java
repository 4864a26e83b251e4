/*
 * Small text helpers plus a launcher for the system calculator.
 */
package com.obderel.lib_common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class TextUtil {

    /**
     * 数字文本：去掉首尾空格，空值按 "0"
     */
    public static String number(String str) {
        // Example: " 12 " gives "12"; null, "" and "   " give "0".
        if (str == null || str.trim().length() == 0) {
            return "0";
        }
        return str.trim();
    }

    /**
     * null 转为 ""
     */
    public static String stringData(String str) {
        return str == null ? "" : str;
    }

    /**
     * 打开系统计算器
     */
    public static void openCalculator(Context context) {
        // Builds a selector Intent that resolves to whichever app handles the calculator category.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALCULATOR);
        // NEW_TASK allows launching from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.initToast("未找到计算器");
        }
    }
}

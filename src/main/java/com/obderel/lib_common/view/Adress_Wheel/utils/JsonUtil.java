/*
 * Parses JSON into a given class with Gson, returning null for empty input or when parsing throws.
 */
package com.obderel.lib_common.view.Adress_Wheel.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Json解析
 */
public class JsonUtil {

    /**
     * 解析失败或内容为空时返回null
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A new Gson is built on each call. JSON text of just null also gives null.
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

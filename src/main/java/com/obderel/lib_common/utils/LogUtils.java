/*
 * Wraps android.util.Log so that output appears only when ConstantUtils reports a debug build. The
 * one-argument forms use the fixed tag.
 */
package com.obderel.lib_common.utils;

import android.util.Log;

import com.obderel.lib_common.network.utils.ConstantUtils;

/**
 * 日志，仅调试包输出
 */
public class LogUtils {

    /**
     * Default tag for i(String) and e(String).
     */
    private static final String TAG = "djgj";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (ConstantUtils.isAppDebug()) {
            // String.valueOf turns a null message into the text "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ConstantUtils.isAppDebug()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Logs at debug level with a caller-supplied tag.
     */
    public static void log(String tag, String msg) {
        if (ConstantUtils.isAppDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}

/*
 * Reports whether a call came within 600 ms of the previous call, using one static timestamp
 * shared by every caller.
 */
package com.obderel.lib_common.utils;

/**
 * 快速点击
 */

public class NoFastClickUtil {
    private static long lastClickTime;
    private static int spaceTime = 600;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastClickTime;
        boolean flag = intervalTime <= spaceTime;
        // Every call updates the timestamp, so steady taps 500 ms apart each count as fast, not
        // just the second one.
        lastClickTime = currentTime;
        return flag;
    }
}

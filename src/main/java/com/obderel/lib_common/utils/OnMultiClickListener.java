/*
 * Base click listener that passes a click to onMultiClick only when at least 600 ms have passed
 * since the last click it passed on.
 */
package com.obderel.lib_common.utils;

import android.view.View;

/**
 * 快速点击
 */

public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 600; //两次点击按钮之间的点击间隔不能少于600毫秒
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastClickTime;
        if (intervalTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks move the timestamp, and the field is static, so one click
            // blocks every subclass instance for 600 ms.
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}

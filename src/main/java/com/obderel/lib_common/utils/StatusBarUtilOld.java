/*
 * Makes the status bar translucent on KitKat and later through a small builder: with(activity)
 * then init().
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 旧版状态栏：半透明状态栏
 */
public class StatusBarUtilOld {

    private Activity mActivity;

    private StatusBarUtilOld(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Each call wraps the Activity in a new instance; nothing is cached.
     */
    public static StatusBarUtilOld with(Activity activity) {
        return new StatusBarUtilOld(activity);
    }

    public void init() {
        // Below KitKat init does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}

/*
 * Static helpers that check connectivity through the stored app context and switch the status-bar
 * text color.
 */
package com.obderel.lib_common.network.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obderel.lib_common.utils.StatusBarUtil;

public class ComUtil {

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected() {
        Context context = ConstantUtils.getAPPContext();
        // Reports no network if ConstantUtils.init has not run yet, which RxErrorHandler then
        // shows as the offline message.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked; a network that exists but is still connecting counts
        // as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 状态栏文字颜色：dark 为黑色（6.0 及以上）
     */
    public static void changeStatusBarTextColor(Activity activity, boolean dark) {
        StatusBarUtil.setLightStatusBar(activity, dark);
    }
}

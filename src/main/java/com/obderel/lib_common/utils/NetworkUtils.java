/*
 * Reports whether a network is available by delegating to ComUtil.isNetworkConnected.
 */
package com.obderel.lib_common.utils;

import android.content.Context;

import com.obderel.lib_common.network.utils.ComUtil;

public class NetworkUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isConnected(Context context) {
        return ComUtil.isNetworkConnected();
    }
}

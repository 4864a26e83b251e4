/*
 * Initializes the UMeng share SDK's UMShareAPI singleton for the given context.
 */
package com.obderel.lib_common.utils;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;

public class UMUntils {

    /**
     * 友盟分享初始化
     */
    public static void init(Context context) {
        UMShareAPI.get(context);
    }
}

/*
 * Reports whether the user has notifications enabled for this app, through the support library's
 * NotificationManagerCompat.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationUtil {

    /**
     * 通知权限是否打开
     */
    public static boolean isPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}

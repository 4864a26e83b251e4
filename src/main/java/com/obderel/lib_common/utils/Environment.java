/*
 * Reads the installed app's version name through the context stored by ConstantUtils, so it relies
 * on ConstantUtils.init having run.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obderel.lib_common.network.utils.ConstantUtils;

public class Environment {

    /**
     * 应用版本名，如 7.4.4
     */
    public static String getPackageVersionName() {
        Context context = ConstantUtils.getAPPContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; a failure yields an empty string rather
            // than an exception.
            return "";
        }
    }
}

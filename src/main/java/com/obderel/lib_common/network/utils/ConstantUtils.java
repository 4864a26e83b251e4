/*
 * Keeps the application context in a static field after init, for code that has no context of its
 * own.
 */
package com.obderel.lib_common.network.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ConstantUtils {

    private static Context mAppContext;

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so an Activity passed here
        // is not kept alive.
        mAppContext = context.getApplicationContext();
    }

    public static Context getAPPContext() {
        return mAppContext;
    }

    public static boolean isAppDebug() {
        // Reads the debuggable flag from the application info, and returns false before init.
        return mAppContext != null
                && (mAppContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

// Stand-in for blankj utilcode's com.blankj.utilcode.util.BarUtils (served only tied to AndroidX): the one
// method the app calls.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {

    private BarUtils() {
    }

    /** The system's status_bar_height dimen in pixels, 0 if the system has none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

/*
 * Hides the soft keyboard using the window token of a view: the focused view, or else the window's
 * decor view.
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏软键盘
 */
public class SoftInputFromWindowUtil {

    public static void hideSoftInput(Activity activity) {
        // getCurrentFocus may be null, and the overload then falls back to the decor view.
        hideSoftInput(activity, activity.getCurrentFocus());
    }

    public static void hideSoftInput(Activity activity, View view) {
        IBinder token = view != null ? view.getWindowToken() : activity.getWindow().getDecorView().getWindowToken();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token is null when the view is not attached to a window; in that case nothing is
        // done.
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}

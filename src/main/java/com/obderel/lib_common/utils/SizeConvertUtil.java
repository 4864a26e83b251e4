/*
 * Converts dp to px by delegating to UnitUtil.dip2px, which rounds to the nearest pixel.
 */
package com.obderel.lib_common.utils;

import android.content.Context;

public class SizeConvertUtil {

    public static int dpTopx(Context context, int dp) {
        return UnitUtil.dip2px(context, dp);
    }
}

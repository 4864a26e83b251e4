package com.obderel.lib_common.utils;

import android.content.Context;

public class UMUntils {

    public static void init(Context context) {
    }
}

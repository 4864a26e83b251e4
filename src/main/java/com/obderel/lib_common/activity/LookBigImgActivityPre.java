/*
 * Presenter for the picture viewer; it keeps the given Context and defines nothing else.
 */
package com.obderel.lib_common.activity;

import android.content.Context;

public class LookBigImgActivityPre extends LookBigImgActivityCon.Presenter {
    private Context context;

    public LookBigImgActivityPre(Context context) {
        this.context = context;
    }
}

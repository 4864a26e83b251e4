/*
 * Presenter for About Us that only stores the given context and sends no requests.
 */
package com.obderel.module_personalcenter.activity.aboutus;

import android.content.Context;

public class AboutUsActivityPre extends AboutUsActivityCon.Presenter {
    private Context context;

    public AboutUsActivityPre(Context context) {
        this.context = context;
    }
}

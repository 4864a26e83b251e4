package com.obderel.lib_common.activity.webview;

import android.content.Context;

public class BreedManagerWebViewActivityPre extends BreedManagerWebViewActivityCon.Presenter {
    private Context context;

    public BreedManagerWebViewActivityPre(Context context) {
        this.context = context;
    }
}

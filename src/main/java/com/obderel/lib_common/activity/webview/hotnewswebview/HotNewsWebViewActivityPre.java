package com.obderel.lib_common.activity.webview.hotnewswebview;

import android.content.Context;

public class HotNewsWebViewActivityPre extends HotNewsWebViewActivityCon.Presenter {
    private Context context;

    public HotNewsWebViewActivityPre(Context context) {
        this.context = context;
    }
}

package com.obderel.lib_common.activity.webview.havesharewebview;

import android.content.Context;

public class HaveShareWebViewActivityPre extends HaveShareWebViewActivityCon.Presenter {
    private Context context;

    public HaveShareWebViewActivityPre(Context context) {
        this.context = context;
    }
}

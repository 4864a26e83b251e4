/*
 * Presenter for the web page contract; it holds only the context it was given and adds no calls.
 */
package com.obderel.lib_common.activity.webview.nosharewebview;

import android.content.Context;

public class NoShareWebViewActivityPre extends NoShareWebViewActivityCon.Presenter {
    private Context context;

    public NoShareWebViewActivityPre(Context context) {
        this.context = context;
    }
}

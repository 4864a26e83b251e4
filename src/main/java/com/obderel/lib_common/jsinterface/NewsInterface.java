/*
 * Exposes two methods to JavaScript in a WebView: finish closes the hosting screen when the
 * context is an Activity, and intentLogin only writes a log entry.
 */
package com.obderel.lib_common.jsinterface;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ShareUtil;

public class NewsInterface {

    Context mContext;

    private Handler handler = new Handler();


    /** 分享参数 */
    private String url = "";
    private String title = "";
    private String shareImgUrl = "";
    private String description = "";

    /**
     * Builds a ShareUtil from the four share fields, which start empty, and calls share; running
     * it requires mContext to be an Activity, because the cast throws otherwise.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            ShareUtil util = new ShareUtil((Activity) mContext,
                    url,
                    title,
                    shareImgUrl,
                    description);
            util.share();
        }
    };

    /** Instantiate the interface and set the context */
    public NewsInterface(Context context)
    {
        mContext = context;
    }

    /** 登录 */
    @JavascriptInterface
    public void intentLogin() {
        LogUtils.log("==JavascriptInterface==", "intentLogin");
    }

    /** 页面后退 */
    @JavascriptInterface
    public void finish() {
        // With any other kind of context this call does nothing.
        if (mContext instanceof Activity){
            ((Activity)mContext).finish();
        }
    }
}

/*
 * Shows a trend line chart by loading a web page into a WebView inside a lazily initialised
 * fragment. init first creates a progress handler. It then configures the WebView with JavaScript,
 * a bridge object and no caching, and loads the page whose query carries the type field. The
 * handler shows a loading dialog before the load. The chrome client dismisses it once progress
 * reaches 100 and then clears the handler reference.
 */
package com.obderel.module_pricemarket.fragment.trend;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.base.BaseLazyFragment;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.network.net.progress.ProgressCancelListener;
import com.obderel.lib_common.network.net.progress.ProgressDialogHandler;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.module_pricemarket.R;

public class TrendFragment extends BaseLazyFragment<TrendFragmentCon.View, TrendFragmentCon.Presenter>
        implements TrendFragmentCon.View, ProgressCancelListener {
    /**
     * Sent as the type query value, so "month" produces a URL ending in ?type=month.
     */
    private String type = "month";
    /**
     * Set in init and nulled after the first full load. The dialog is therefore dismissed only
     * once, and a later localPrice call shows no dialog.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private WebView webview;

    public TrendFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.pricemarket_fragment_trend;
    }

    @Override
    public TrendFragmentCon.Presenter createPresenter() {
        return new TrendFragmentPre(mContext);
    }

    @Override
    public void init(View view) {
        mProgressDialogHandler = new ProgressDialogHandler(mContext, this, false);
        // initView must run before localPrice, which calls loadUrl on the webview that initView
        // assigns.
        initView(view);
        localPrice();
    }

    private void initView(View view) {
        webview = (WebView) view.findViewById(R.id.webview);

        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes a NewsInterface under the name "android" to the page's JavaScript, which only
        // works because JavaScript is enabled on the line above.
        webview.addJavascriptInterface(new NewsInterface(getActivity()), "android");
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setUseWideViewPort(true);//自适应屏幕
        webview.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
        WebViewUtil.setUA(webview);//设置userAgent

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // onProgressChanged can fire many times during one load; only the value 100 closes
                // the dialog.
                if (newProgress == 100) {
                    if (mProgressDialogHandler != null) {
                        // 2: 关闭加载框
                        mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
                                .sendToTarget();
                        mProgressDialogHandler = null;
                    }
                }

            }
        });
    }

    /**
     * 加载走势折线图
     */
    private void localPrice() {
        if (mProgressDialogHandler != null) {
            // 1: 显示加载框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }

        String destUrl = "http://api.trend.example//index?type=" + type;
        LogUtil.i("走势折线图:" + destUrl);
        webview.loadUrl(destUrl, WebViewUtil.getHttpHeader());
    }


    @Override
    public TrendFragmentCon.View createView() {
        return this;
    }

    @Override
    public void onCancelProgress() {

    }
}

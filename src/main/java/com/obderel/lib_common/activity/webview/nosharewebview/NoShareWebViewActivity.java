/*
 * Shows a routed url in a WebView under a title bar. BaseActivity injects the routed fields and
 * then calls init, which sets the title, exposes a NewsInterface to page scripts under the name
 * android, and loads the page through WebViewUtil. Back, from the title bar or the device, steps
 * back through web history unless is_finish is set.
 */
package com.obderel.lib_common.activity.webview.nosharewebview;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.R;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;

/**
 * 描述：网页（不带分享）
 */
@Route(path = "/common/webview/NoShareWebViewActivity")
public class NoShareWebViewActivity extends BaseActivity<NoShareWebViewActivityCon.View, NoShareWebViewActivityCon.Presenter> implements NoShareWebViewActivityCon.View {

    /**
     * Package-private so the injector can assign it; null if the caller passes no url extra.
     */
    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    boolean is_finish;  //true：返回时直接关闭页面，不回退网页

    private TitleView mTitleView;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public NoShareWebViewActivityCon.Presenter createPresenter() {
        return new NoShareWebViewActivityPre(this);
    }

    @Override
    public NoShareWebViewActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mWebView = (WebView) findViewById(R.id.webview);
        mTitleView.setTitleText(title);
        mTitleView.setLeftListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Added before WebViewUtil loads the url, because an added JavaScript interface only
        // becomes visible to pages loaded after the call.
        mWebView.addJavascriptInterface(new NewsInterface(this), "android");
        WebViewUtil.initWebView(this, mWebView, url);
    }

    @Override
    public void onBackPressed() {
        // Example: with is_finish false, after one link is followed from the first page, the first
        // press goes back to the first page and the second closes the screen. With is_finish true,
        // the first press closes it.
        if (!is_finish && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, which detaches the presenter; the WebView must not be used
        // after destroy.
        mWebView.destroy();
        super.onDestroy();
    }
}

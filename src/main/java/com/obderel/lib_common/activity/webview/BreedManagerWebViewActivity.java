package com.obderel.lib_common.activity.webview;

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
 * 描述：养殖管理系统、商城等H5应用
 */
@Route(path = "/common/BreedManagerWebViewActivity")
public class BreedManagerWebViewActivity extends BaseActivity<BreedManagerWebViewActivityCon.View, BreedManagerWebViewActivityCon.Presenter> implements BreedManagerWebViewActivityCon.View {

    @Autowired
    String url;
    @Autowired
    String title;

    private TitleView mTitleView;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public BreedManagerWebViewActivityCon.Presenter createPresenter() {
        return new BreedManagerWebViewActivityPre(this);
    }

    @Override
    public BreedManagerWebViewActivityCon.View createView() {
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
        mWebView.addJavascriptInterface(new NewsInterface(this), "android");
        WebViewUtil.initWebView(this, mWebView, url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}

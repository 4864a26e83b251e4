package com.obderel.lib_common.activity.webview.hotnewswebview;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.R;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;

/**
 * 描述：资讯详情（带分享）
 */
@Route(path = "/common/webview/HotNewsWebViewActivity")
public class HotNewsWebViewActivity extends BaseActivity<HotNewsWebViewActivityCon.View, HotNewsWebViewActivityCon.Presenter> implements HotNewsWebViewActivityCon.View {

    @Autowired
    String url;
    @Autowired
    String title;
    @Autowired
    String share_url;       //分享的链接
    @Autowired
    String share_img_url;   //分享的图片
    @Autowired
    String share_img_title; //分享的标题
    @Autowired
    String articleid;
    @Autowired
    String description;     //分享的摘要
    @Autowired
    boolean is_finish;      //true：返回时直接关闭页面，不回退网页

    private TitleView mTitleView;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public HotNewsWebViewActivityCon.Presenter createPresenter() {
        return new HotNewsWebViewActivityPre(this);
    }

    @Override
    public HotNewsWebViewActivityCon.View createView() {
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
        mTitleView.setRightImageView(R.mipmap.video_share, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new ShareUtil(HotNewsWebViewActivity.this, share_url, share_img_title, share_img_url, description, articleid).share();
            }
        });
        mWebView.addJavascriptInterface(new NewsInterface(this), "android");
        WebViewUtil.initWebView(this, mWebView, url);
    }

    @Override
    public void onBackPressed() {
        if (!is_finish && mWebView.canGoBack()) {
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

/*
 * Shows a regional price trend page in a WebView and lets the user switch the region through
 * SearchPriceActivity. init copies the injected area into areaStr, sets up the title bar and the
 * WebView, and then loads a trend URL built from type, areaStr and model. The search icon starts
 * SearchPriceActivity for a result with search_area_type "2". When that screen answers with result
 * code 1003, onActivityResult replaces areaStr, retitles the bar according to model and reloads
 * the page.
 */
package com.obderel.module_pricemarket.activity.regionprice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.WebViewUtil;
import com.obderel.lib_common.view.TitleView;
import com.obderel.module_pricemarket.R;

/**
 * 描述：区域价格走势
 */
public class RegionPriceActivity extends BaseActivity<RegionPriceActivityCon.View, RegionPriceActivityCon.Presenter> implements RegionPriceActivityCon.View {

    private TitleView titleView;
    private WebView webview;
    /**
     * Fixed at "month" and sent URL-encoded as the type parameter of every trend request.
     */
    private String type = "month";
    @Autowired
    String area;
    /**
     * Starts as the injected area and is replaced by each region picked in the search screen, so
     * area keeps the launch value while areaStr holds the region currently loaded.
     */
    private String areaStr;
    @Autowired
    String title;
    @Autowired
    String model;
    @Autowired
    String common_search_type;

    @Override
    public int getLayoutId() {
        return R.layout.pricemarket_activity_region_price;
    }

    @Override
    public RegionPriceActivityCon.Presenter createPresenter() {
        return new RegionPriceActivityPre(RegionPriceActivity.this);
    }

    @Override
    public void init() {
        areaStr = area;
        initView();
        localPrice();
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        webview = findViewById(R.id.webview);

        titleView.setTitleText(title);
        titleView.setLeftFinish(this);
        titleView.setRightImageView(R.mipmap.titleview_search, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Postcard postcard = ARouter.getInstance().build("/pricemarket/SearchPriceActivity");
                // search_area_type "2" makes SearchPriceActivity reply with result code 1003,
                // which is the only code onActivityResult acts on.
                postcard.withString("model", model)
                        .withString("search_area_type", "2")
                        .withString("common_search_type", common_search_type);
                // completion resolves the route path to its destination class and bundles the
                // withString values, which the explicit Intent below uses so the screen can be
                // started for a result with request code 0.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(RegionPriceActivity.this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 0);
            }
        });

        // 开启JavaScript支持
        webview.getSettings().setJavaScriptEnabled(true);
        // Pages loaded in this WebView can call NewsInterface methods through the JavaScript name
        // "android".
        webview.addJavascriptInterface(new NewsInterface(this), "android");
        // With LOAD_NO_CACHE, each loadUrl after a region change fetches from the network instead
        // of reusing a cached page.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        WebViewUtil.setUA(webview);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the code SearchPriceActivity sets when started with search_area_type "2". Any
        // other code, such as the one from a back press, leaves the page and title unchanged.
        if (resultCode == 1003) {   //搜索区域返回
            areaStr = data.getStringExtra("area");
            // Only models "1" and "2" get a new title. For any other model the old title stays,
            // although the page still reloads with the new region.
            if ("1".equals(model)) {
                titleView.setTitleText(areaStr + "蛋价走势图");
            } else if ("2".equals(model)) {
                titleView.setTitleText(areaStr + "淘汰鸡单价");
            }
            localPrice();
        }
    }

    /**
     * @Description 当地价格走势
     */
    private void localPrice() {
        // Each value goes through Uri.encode, so a region name with spaces or non-ASCII characters
        // stays a single query value; for example, areaStr "A B" is sent as area=A%20B.
        String url = "http://api.price.example//trend?type=" + Uri.encode(type) + "&area=" + Uri.encode(areaStr) + "&model=" + Uri.encode(model);
        LogUtil.e("当地价格走势:" + url);
        webview.loadUrl(url);
    }


    @Override
    public RegionPriceActivityCon.View createView() {
        return this;
    }
}

/*
 * Adds a share button to the title bar of the plain web page screen. The share values arrive as
 * routed extras and are passed unchanged to ShareUtil when the button is tapped.
 */
package com.obderel.lib_common.activity.webview.hotnewswebview;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.R;
import com.obderel.lib_common.activity.webview.nosharewebview.NoShareWebViewActivity;
import com.obderel.lib_common.utils.OnMultiClickListener;
import com.obderel.lib_common.utils.ShareUtil;
import com.obderel.lib_common.view.TitleView;

/**
 * 描述：资讯详情（带分享）
 */
@Route(path = "/common/webview/HotNewsWebViewActivity")
public class HotNewsWebViewActivity extends NoShareWebViewActivity {

    /**
     * Package-private rather than private so the injector in this package can assign it;
     * BaseActivity runs injection before init.
     */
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

    @Override
    public void init() {
        // super.init must run first, because it sets up the title view this method then adds the
        // share icon to.
        super.init();
        ((TitleView) findViewById(R.id.title_view)).setRightImageView(R.mipmap.video_share, new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the values in the order link, title, image, summary, article id; a field
                // left null by a missing extra is passed on as null.
                new ShareUtil(HotNewsWebViewActivity.this, share_url, share_img_title, share_img_url, description, articleid).share();
            }
        });
    }
}

package com.obderel.lib_common.activity.webview.havesharewebview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.activity.webview.hotnewswebview.HotNewsWebViewActivity;

/**
 * 描述：网页（带分享），与资讯详情相同
 */
@Route(path = "/common/webview/HaveShareWebViewActivity")
public class HaveShareWebViewActivity extends HotNewsWebViewActivity {
}

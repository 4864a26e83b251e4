package com.obderel.lib_common.activity.webview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obderel.lib_common.activity.webview.nosharewebview.NoShareWebViewActivity;

/**
 * 描述：养殖管理系统、商城等H5应用（网页，不带分享）
 */
@Route(path = "/common/BreedManagerWebViewActivity")
public class BreedManagerWebViewActivity extends NoShareWebViewActivity {
}

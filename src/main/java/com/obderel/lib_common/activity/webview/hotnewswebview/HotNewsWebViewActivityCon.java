package com.obderel.lib_common.activity.webview.hotnewswebview;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

/**
 * Contract for the web page screen with share; it declares no presenter calls and no view
 * callbacks.
 */
public interface HotNewsWebViewActivityCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<HotNewsWebViewActivityCon.View> {

    }
}

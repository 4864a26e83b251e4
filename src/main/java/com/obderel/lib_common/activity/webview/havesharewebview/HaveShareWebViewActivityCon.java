package com.obderel.lib_common.activity.webview.havesharewebview;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

/**
 * Contract for the web page screen with share; it declares no presenter calls and no view
 * callbacks.
 */
public interface HaveShareWebViewActivityCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<HaveShareWebViewActivityCon.View> {

    }
}

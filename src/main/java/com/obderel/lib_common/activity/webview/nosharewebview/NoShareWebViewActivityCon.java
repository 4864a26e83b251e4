package com.obderel.lib_common.activity.webview.nosharewebview;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

/**
 * Contract for the web page screen without share; it declares no presenter calls and no view
 * callbacks.
 */
public interface NoShareWebViewActivityCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<NoShareWebViewActivityCon.View> {

    }
}

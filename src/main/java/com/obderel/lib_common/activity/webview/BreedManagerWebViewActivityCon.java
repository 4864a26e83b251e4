package com.obderel.lib_common.activity.webview;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

/**
 * Contract for the H5 app screen; it declares no presenter calls and no view
 * callbacks.
 */
public interface BreedManagerWebViewActivityCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<BreedManagerWebViewActivityCon.View> {

    }
}

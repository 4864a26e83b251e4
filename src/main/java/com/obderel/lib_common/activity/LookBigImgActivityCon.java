package com.obderel.lib_common.activity;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

/**
 * Contract for the big picture viewer; it declares no presenter calls and no view callbacks.
 */
public interface LookBigImgActivityCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<LookBigImgActivityCon.View> {

    }
}

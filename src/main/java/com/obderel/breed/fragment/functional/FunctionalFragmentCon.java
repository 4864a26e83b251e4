/*
 * Contract between the functional fragment and its presenter: the presenter's two request methods,
 * getSupple and getRouters_app, return their results through the matching view methods.
 */
package com.obderel.breed.fragment.functional;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.breed.RouterBean;

public interface FunctionalFragmentCon {
    interface View extends BaseViewImp {
        void getSuppleResult(String supple);
        void getRouters_appResult(RouterBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSupple(boolean isShowDialog, boolean showMsgToast);
        public abstract void getRouters_app(boolean isShowDialog, boolean showMsgToast);
    }
}

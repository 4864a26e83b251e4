/*
 * Contract between the farm-list screen and its presenter: goChickFarm fetches the full list with
 * the given loading and error display flags, and goChickFarmResult hands the entries back to the
 * view.
 */
package com.obderel.module_videocourse.activity.gochickfarm;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.videocourse.GoChickFarmBean;

import java.util.List;

public interface GoChickFarmActivityCon {  interface View extends BaseViewImp {
        void goChickFarmResult(List<GoChickFarmBean.DataBean> goChickFarmBean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void goChickFarm(boolean showLoading, boolean showError);
    }
}

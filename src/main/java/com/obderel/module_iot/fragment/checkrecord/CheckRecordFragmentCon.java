/*
 * Defines how the check-record screen and its presenter talk to each other. The presenter sends
 * the farm-list and shadow-history requests, and each result comes back to the view through one of
 * the two callbacks.
 */
package com.obderel.module_iot.fragment.checkrecord;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.bean.iot.ShadowHistoryBean;

import java.util.List;

public interface CheckRecordFragmentCon {
    interface View extends BaseViewImp{
        void getUserAuthListResult(List<UserAuthListBean.DataBean.FarmListBean> farmList);

        void getShadowHistoryResult(ShadowHistoryBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getUserAuthList(boolean showDialog, boolean cancelable);

        /**
         * The times and page index stay strings all the way to the API call, so their format is up
         * to the caller.
         */
        public abstract void getShadowHistory(String deviceId, String beginTime, String endTime, String pageIndex, boolean showDialog, boolean cancelable);
    }
}

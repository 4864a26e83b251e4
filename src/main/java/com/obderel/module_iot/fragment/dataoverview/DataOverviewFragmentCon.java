/*
 * Sets the contract between the data overview screen and its presenter. The presenter starts three
 * requests: totals, latest data, and warnings within a time range. The view gets each decoded
 * payload back through the result method that matches it.
 */
package com.obderel.module_iot.fragment.dataoverview;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;
import com.obderel.lib_common.bean.iot.NewDataPhoneBean;

import java.util.List;

public interface DataOverviewFragmentCon {

    interface View extends BaseViewImp {
        void getCountInfoResult(CountInfoBean.DataBean dataBean);

        void getNewDataPhoneResult(List<NewDataPhoneBean.DataBean> list);

        void getDeviceWarningListResult(DeviceWarningListBean.DataBean dataBean);

    }

    /**
     * Each request also takes isShow and isCancell, which the implementation passes straight to
     * its RequestCallback.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCountInfo(boolean isShow, boolean isCancell);//获取总数

        public abstract void getNewDataPhone(boolean isShow, boolean isCancell);//最新数据

        /**
         * startTime and endTime go to the warning-list request unchanged.
         */
        public abstract void getDeviceWarningList(String startTime, String endTime, boolean isShow, boolean isCancell);//获取报警消息列表
    }

}

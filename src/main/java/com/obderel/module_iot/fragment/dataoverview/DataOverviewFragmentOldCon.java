/*
 * Sets the same kind of view and presenter contract as the current overview screen. The
 * latest-data request is replaced by a device shadow info request, whose result reaches the view
 * as a list.
 */
package com.obderel.module_iot.fragment.dataoverview;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceShadowInfoAndroidBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;

import java.util.List;

public interface DataOverviewFragmentOldCon {

    interface View extends BaseViewImp {
        void getCountInfoResult(CountInfoBean.DataBean dataBean);

        /**
         * The shadow-info request delivers a list of data beans, while the count and warning
         * results each deliver one data bean.
         */
        void getDeviceShadowInfoAndroidResult(List<DeviceShadowInfoAndroidBean.DataBean> list);

        void getDeviceWarningListResult(DeviceWarningListBean.DataBean dataBean);
    }

    /**
     * The presenter's view type is the View declared above, so each response goes back through one
     * of its three result methods.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCountInfo(boolean isShow, boolean isCancell);//获取总数

        public abstract void getDeviceShadowInfoAndroid(boolean isShow, boolean isCancell);//获取数据

        public abstract void getDeviceWarningList(String startTime, String endTime, boolean isShow, boolean isCancell);//获取报警消息列表
    }

}

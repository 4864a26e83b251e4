/*
 * Contract for the logistics screen: the presenter's getLogistics fetches data for one order, and
 * the view receives the payload through getLogisticsResult.
 */
package com.obderel.module_personalcenter.activity.logisticsdetail;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.LogisticsDetailBean;

public interface LogisticsDetailActivityCon {

    interface View extends BaseViewImp {
        void getLogisticsResult(LogisticsDetailBean.DataBean dataBean);
    }

    abstract class Presenter extends BasePresenter<LogisticsDetailActivityCon.View> {
        public abstract void getLogistics(String order_num_id, boolean isShow, boolean isCancelable);

    }
}

/*
 * Contract for the prize details screen. The presenter loads records by prize id, with flags for
 * the loading indicator and error handling, and the view receives the resulting list through
 * getPrizeDetailResult.
 */
package com.obderel.module_personalcenter.activity.integralreceivedetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.PrizeDetailBean;

import java.util.List;

public interface IntegralReceiveDetailsActivityCon {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPrizeDetail(String prize_id, boolean showLoading, boolean otherError);
    }

    interface View extends BaseViewImp {
        void getPrizeDetailResult(List<PrizeDetailBean.DataBean> data);
    }
}

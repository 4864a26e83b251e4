/*
 * Declares the contract between a total-data screen and its presenter. Each presenter method
 * starts one request, and on a success code the implementation hands the response data to the
 * matching view callback whose name ends in Result. showDialog and showError are passed through to
 * the request callback in every implementation.
 */
package com.obderel.breed.fragment.totaldata;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.breed.AbnormalIndexBean;
import com.obderel.lib_common.bean.breed.ColumnDistributionBean;
import com.obderel.lib_common.bean.breed.DayFormDetailListBean;
import com.obderel.lib_common.bean.breed.DaybillListBean;
import com.obderel.lib_common.bean.breed.FarmBatchSelectBean;
import com.obderel.lib_common.bean.breed.TotalNumBean;

import java.util.List;

public interface TotalDataFragmentCon {

    interface View extends BaseViewImp {

        void getTotalNumResult(TotalNumBean.DataBean data);

        void getColumnDistributionResult(ColumnDistributionBean.DataBean data);

        void getAbnormalIndexResult(AbnormalIndexBean.DataBean data);

        //数据报表汇总
        void getDaybillListResult(DaybillListBean.DataBeanX data);

        //数据报表汇总列表
        void getDayFormDetailListResult(DayFormDetailListBean.DataBeanXX.DataBeanX list);

        //下拉列表
        void getFarmBatchSelectResult(List<FarmBatchSelectBean.DataBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTotalNum(boolean showDialog, boolean showError);

        public abstract void getColumnDistribution(boolean showDialog, boolean showError);

        public abstract void getAbnormalIndex(boolean showDialog, boolean showError);

        /**
         * time is sent as given, whereas the presenter methods without a time parameter build the
         * current date themselves.
         */
        public abstract void getDaybillList(String time, boolean showDialog, boolean showError);

        /**
         * All four filter strings are forwarded to the API unchanged and in this order.
         */
        public abstract void getDayFormDetailList(String batchIds, String batchType, String cycle, String time, boolean showDialog, boolean showError);

        public abstract void getFarmBatchSelect(boolean showDialog, boolean showError);

    }

}

/*
 * Contract between the supply list screen and its presenter: the presenter fetches one page of
 * supply entries, given as a string, with progress and toast flags, and hands the rows to the
 * view's getSupplyCommentListResult.
 */
package com.obderel.module_supplydemand.activity.supplyanddemandlist;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.supply.SupplyCommentListBean;

import java.util.List;

public interface SupplyAndDemandListActivityCon {

    interface View extends BaseViewImp {

        void getSupplyCommentListResult(List<SupplyCommentListBean.DataBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSupplyCommentList(String page, boolean useProgress, boolean showToast);

    }

}

/*
 * Contract between the supply detail screen and its presenter. The presenter has one request
 * method for the detail and one each for adding and removing a favourite. The view has one result
 * callback per request, and the presenter calls each one only on a successful response.
 */
package com.obderel.module_supplydemand.activity.chickensupplydetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;

public interface ChickenSupplyDetailsActivityCon {
    interface View extends BaseViewImp {
        void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean bean);

        void addSupplyCollecResult();

        void delSupplyCollectResult();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSupplyCommentDetail(String newsId, boolean progress, boolean cancel);
        public abstract void addSupplyCollec(String id, boolean progress, boolean cancel);
        public abstract void delSupplyCollect(String id, boolean progress, boolean cancel);
    }
}

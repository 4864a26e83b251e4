/*
 * Contract for the egg supply details screen. The Presenter fetches a listing by id and adds it to
 * or removes it from favourites. The View receives the listing data and the outcome of each
 * favourite request.
 */
package com.obderel.module_supplydemand.activity.eggsupplydetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;

public interface EggSupplyDetailsActivityCon {
    interface View extends BaseViewImp {
        void getSupplyCommentDetailResult(SupplyCommentDetailBean.DataBean dataBean);

        /**
         * Takes no arguments, and the presenter calls it only for a successful reply, so the view
         * updates its own favourite state.
         */
        void addSupplyCollecResult();

        void delSupplyCollectResult();

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 根据ID得到询价单详情
         */
        public abstract void getSupplyCommentDetail(String id, boolean showIndeterminate, boolean showCancel);

        /**
         * 添加收藏
         */
        public abstract void addSupplyCollec(String id, boolean showIndeterminate, boolean showCancel);

        /**
         * 取消收藏
         */
        public abstract void delSupplyCollect(String id, boolean showIndeterminate, boolean showCancel);
    }
}

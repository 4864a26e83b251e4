/*
 * Contract pairing the supply-collection presenter's three requests with the view callbacks that
 * receive their results.
 */
package com.obderel.module_personalcenter.activity.mycollectionsupply;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.supply.MySupplyCollectBean;

import java.util.List;

public interface MyCollectionSupplyActivityCon {
    /**
     * Each request takes the same loading and cancelLoading flags, which the implementation passes
     * through to its request callback.
     */
    abstract class Presenter extends BasePresenter<View> {
        //我的收藏 ---供求列表
        public abstract void supplyCollect(boolean loading, boolean cancelLoading);

        //收藏供求
        public abstract void addSupplyCollec(String supply_id, boolean loading, boolean cancelLoading);

        //取消收藏供求
        public abstract void delSupplyCollect(String supply_id, boolean loading, boolean cancelLoading);
    }

    /**
     * The add and delete results carry only the supply id, so the view has to find the matching
     * row itself.
     */
    interface View extends BaseViewImp {
        //我的收藏 ---供求列表
        void supplyCollectResult(List<MySupplyCollectBean.DataBean> supply);

        //收藏供求
        void addSupplyCollecResult(String id);

        //取消收藏供求
        void delSupplyCollectResult(String id);
    }
}

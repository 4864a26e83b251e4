/*
 * Pairs an empty presenter and view contract for the price market screen on top of the shared base
 * types.
 */
package com.obderel.module_pricemarket.activity.pricemarket;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface PriceMarketActivityCon {
    abstract class Presenter extends BasePresenter<View> {
    }

    interface View extends BaseViewImp {

    }
}

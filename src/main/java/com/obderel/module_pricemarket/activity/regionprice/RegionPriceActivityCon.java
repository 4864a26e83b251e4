/*
 * Pairs the region price View and Presenter types; neither adds members to BaseViewImp or
 * BasePresenter.
 */
package com.obderel.module_pricemarket.activity.regionprice;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface RegionPriceActivityCon {
    interface View extends BaseViewImp {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}

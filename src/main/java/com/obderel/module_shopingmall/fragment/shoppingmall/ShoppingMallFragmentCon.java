/*
 * Empty view and presenter contract for the shop screen; neither adds anything to BaseViewImp or
 * BasePresenter.
 */
package com.obderel.module_shopingmall.fragment.shoppingmall;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface ShoppingMallFragmentCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

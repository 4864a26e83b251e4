/*
 * Empty view and presenter contract for the trend screen, adding nothing to the base types.
 */
package com.obderel.module_pricemarket.fragment.trend;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface TrendFragmentCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}

/*
 * Defines the contract between the egg price screen and its presenter: the presenter fetches one
 * page of quotations, and the view receives the response's data through getQuotationResult.
 */
package com.obderel.module_pricemarket.fragment.eggprice;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.pricemarket.QuotationBean;

public interface EggPriceFragmentCon {

    interface View extends BaseViewImp {

        void getQuotationResult(QuotationBean.DataBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getQuotation(String page,String province, String time,boolean boo1,boolean boo2);
    }

}

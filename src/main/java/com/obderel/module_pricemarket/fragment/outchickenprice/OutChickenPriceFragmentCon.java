/*
 * Contract between a view that receives one page of quotation data and a presenter that requests a
 * page by page number, area and time, plus two flags for the request callback.
 */
package com.obderel.module_pricemarket.fragment.outchickenprice;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.pricemarket.QuotationBean;

/**
 * 淘汰鸡价接口类
 */
public interface OutChickenPriceFragmentCon {
    interface  View extends BaseViewImp{
        void getOutQuotationResult(QuotationBean.DataBean dataBean);
    }

    abstract class  Presenter extends BasePresenter<View>{
        public abstract void getOutQuotation(String page,String area,String time,boolean opendialog,boolean isshow);//获取淘汰鸡报价
    }
}

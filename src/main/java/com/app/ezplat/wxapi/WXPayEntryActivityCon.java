/*
 * A contract that pairs a view, which receives the server's payment confirmation, with a presenter
 * that starts the confirmation request.
 */
package com.app.ezplat.wxapi;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;

public interface WXPayEntryActivityCon {
    interface View extends BaseViewImp {
        void confirmPaymentResult(SuccessBean orderResultBean);
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * The flags are handed on to the loading indicator of the request callback.
         */
        public abstract void confirmPayment(boolean showLoading, boolean cancelable);
    }
}

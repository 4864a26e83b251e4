/*
 * Confirms a WeChat payment with the backend for the order saved in shared preferences. It builds
 * an order_no query string, encrypts it and sends it through the common API with retries. Any
 * reply that arrives goes back to the view, and errors are left to the base callback.
 */
package com.app.ezplat.wxapi;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.AESEncrypt;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class WXPayEntryActivityPre extends WXPayEntryActivityCon.Presenter {
    private Context context;

    public WXPayEntryActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void confirmPayment(boolean showLoading, boolean cancelable) {
        // If the saved order number is null, the concatenation produces the text "null" and does
        // not throw.
        String order_no = "order_no="+SharesPreferencesConfig.getOrderBean().getOrder_no();
        
        // The request is tied to the view's lifecycle and goes through the shared scheduler
        // transformer before subscribing.
        ServerUtils.getCommonApi().confirmPayment(AESEncrypt.encrypt(order_no))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        // Only successful responses reach the view. A failure never calls
                        // confirmPaymentResult.
                        getView().confirmPaymentResult(successBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

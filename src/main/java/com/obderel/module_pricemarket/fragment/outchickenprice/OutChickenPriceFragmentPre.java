/*
 * Fetches one page of quotations and hands it to the view. getOutQuotation reads the stored user
 * ticket and calls the common API with page, area and time. The call is retried through
 * RetryWithDelay(3, 2), bound to the view's lifecycle and given the shared scheduler transformer
 * before subscribing. The two boolean flags go straight into RequestCallback, together with the
 * context from the constructor and the shared error handler.
 */
package com.obderel.module_pricemarket.fragment.outchickenprice;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.QuotationBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class OutChickenPriceFragmentPre extends OutChickenPriceFragmentCon.Presenter {
    private Context context;
    public OutChickenPriceFragmentPre(Context context) {
        this.context=context;
    }

    @Override
    public void getOutQuotation(String page, String area, String time, boolean opendialog, boolean isshow) {
        // The ticket is read on every call, so each request uses whatever user is stored at that
        // moment.
        String userTicket= SharesPreferencesConfig.getUserBean().getUserTicket();//用户登录码
        ServerUtils.getCommonApi().getOutQuotation(userTicket,page,area,time)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<QuotationBean>(context, RxErrorHandler.getInstance(),opendialog,isshow) {
                    @Override
                    public void onNext(QuotationBean quotationBean) {
                        super.onNext(quotationBean);
                        // Only a retcode of "2000" reaches the view; any other code shows the
                        // server's msg as a toast, and getOutQuotationResult is not called.
                        if ("2000".equals(quotationBean.getRetcode())) {
                            getView().getOutQuotationResult(quotationBean.getData());
                        } else {
                            ToastUtil.initToast(quotationBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

/*
 * Fetches one page of quotations from the common API, sending the user ticket, page, province and
 * date. The call is retried through RetryWithDelay, bound to the view's lifecycle and run through
 * the shared scheduler transformer. A response carrying retcode "2000" passes its data to the
 * view; any other response shows its message as a toast.
 */
package com.obderel.module_pricemarket.fragment.eggprice;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.QuotationBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class EggPriceFragmentPre extends EggPriceFragmentCon.Presenter {

    private Context context;
    public EggPriceFragmentPre(Context context) {
        this.context = context;
    }

    @Override
    public void getQuotation(String page, String province, String time, boolean boo1, boolean boo2) {
        // The ticket is read from the stored user bean on each call, so every request carries the
        // current user.
        ServerUtils.getCommonApi()
                .getQuotation(SharesPreferencesConfig.getUserBean().getUserTicket(), page, province, time)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<QuotationBean>(context, RxErrorHandler.getInstance(), boo1, boo2) {
                    @Override
                    public void onNext(QuotationBean bean) {
                        super.onNext(bean);
                        // Comparing from the literal means a null retcode falls into the toast
                        // branch instead of throwing.
                        if("2000".equals(bean.getRetcode())){
                            getView().getQuotationResult(bean.getData());
                        }else{
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to RequestCallback; the view gets no callback, so its
                        // state stays as it was.
                        super.onError(e);
                    }
                });
    }
}

/*
 * Fetches one order's logistics for the logistics screen, using the stored user ticket and the
 * order id, and passes the data to the view on success.
 */
package com.obderel.module_personalcenter.activity.logisticsdetail;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.LogisticsDetailBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class LogisticsDetailActivityPre extends LogisticsDetailActivityCon.Presenter {
    private Context context;

    public LogisticsDetailActivityPre(Context context) {
        this.context = context;
    }


    @Override
    public void getLogistics(String order_num_id, boolean isShow, boolean isCancelable) {
        // The request is retried through RetryWithDelay(3, 2), tied to the view's lifecycle by
        // RxUtils.bindToLifecycle and run on the schedulers from getSchedulerTransformer before
        // RequestCallback subscribes with the display flags.
        ServerUtils.getCommonApi().getLogistics(SharesPreferencesConfig.getUserBean().getUserTicket(), order_num_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<LogisticsDetailBean>(context, RxErrorHandler.getInstance(), isShow, isCancelable) {
                    @Override
                    public void onNext(LogisticsDetailBean dataBeans) {
                        // The base callback's onNext runs first, before the payload is checked.
                        super.onNext(dataBeans);
                        // Only retcode "2000" counts as success; calling equals on the literal
                        // sends a null retcode to the else branch instead of throwing. Any other
                        // code shows the server message as a toast.
                        if ("2000".equals(dataBeans.getRetcode())) {
                            getView().getLogisticsResult(dataBeans.getData());
                        } else {
                            ToastUtil.initToast(dataBeans.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

}

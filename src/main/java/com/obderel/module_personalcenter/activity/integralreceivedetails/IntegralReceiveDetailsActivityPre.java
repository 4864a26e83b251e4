/*
 * Fetches the receive records for one prize and hands them to the view. The request sends the
 * saved user's ticket together with the prize id. It is retried through RetryWithDelay, bound to
 * the view's lifecycle and given schedulers by RxUtils, then handled by a RequestCallback built
 * from the two flags.
 */
package com.obderel.module_personalcenter.activity.integralreceivedetails;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.PrizeDetailBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class IntegralReceiveDetailsActivityPre extends IntegralReceiveDetailsActivityCon.Presenter {
    private Context context;
    public IntegralReceiveDetailsActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getPrizeDetail(String prize_id, boolean showLoading, boolean otherError) {
        ServerUtils.getCommonApi()
                .getPrizeDetail(SharesPreferencesConfig.getUserBean().getUserTicket(),prize_id)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<PrizeDetailBean>(context, RxErrorHandler.getInstance(), showLoading, otherError) {

                    @Override
                    public void onNext(PrizeDetailBean prizeDetailBean) {
                        super.onNext(prizeDetailBean);
                        // Only a retcode of "2000" passes the data to the view. For any other code
                        // this method does nothing more, so the list stays as it was.
                        if("2000".equals(prizeDetailBean.getRetcode())){
                            getView().getPrizeDetailResult(prizeDetailBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only RequestCallback's own handling, with no extra step here.
                        super.onError(e);
                    }
                });
    }
}

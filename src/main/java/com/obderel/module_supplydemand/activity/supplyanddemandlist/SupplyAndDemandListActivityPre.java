/*
 * Fetches one page of supply entries for the list screen and passes the rows back to its view. The
 * request carries the user's ticket, the page and the current latitude and longitude. It is
 * retried through RetryWithDelay, bound to the view's lifecycle and switched onto the shared
 * schedulers before RequestCallback receives it.
 */
package com.obderel.module_supplydemand.activity.supplyanddemandlist;

import android.content.Context;

import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.bean.supply.SupplyCommentListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class SupplyAndDemandListActivityPre extends SupplyAndDemandListActivityCon.Presenter {
    /**
     * Context passed on to each RequestCallback along with the progress and toast flags.
     */
    private Context context;

    public SupplyAndDemandListActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getSupplyCommentList(String page, final boolean useProgress, final boolean showToast) {
        ServerUtils.getSupplyApi().getSupplyCommentList(SharesPreferencesConfig.getUserBean().getUserTicket(),page,BDLocationInfo.getBdLocationInfoBean().getLat(),BDLocationInfo.getBdLocationInfoBean().getLon())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<SupplyCommentListBean>bindToLifecycle(getView()))
                .compose(RxUtils.<SupplyCommentListBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<SupplyCommentListBean>(context, RxErrorHandler.getInstance(), useProgress, showToast) {
                    @Override
                    public void onNext(SupplyCommentListBean bean) {
                        super.onNext(bean);
                        // The base onNext runs first. After that, only a retcode of "2000"
                        // delivers data to the view; any other code shows the server's message as
                        // a toast instead and leaves the list untouched.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getSupplyCommentListResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}

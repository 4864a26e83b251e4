/*
 * Presenter for the collected-supply screen. It sends three supply API requests, each with the
 * stored user ticket, through a retry step and the RxUtils transformers. All three accept a
 * response only when retcode equals "2000"; any other code shows the server message and leaves the
 * view untouched. The add and delete calls report success by echoing the supply_id they were
 * given, not the response body.
 */
package com.obderel.module_personalcenter.activity.mycollectionsupply;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.MySupplyCollectBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MyCollectionSupplyActivityPre extends MyCollectionSupplyActivityCon.Presenter{
    /**
     * Only used to build each RequestCallback for the loading indicator and error handling.
     */
    private Context context;

    public MyCollectionSupplyActivityPre(Context context) {
       this.context = context;
    }

    @Override
    public void supplyCollect(boolean loading, boolean cancelLoading) {
        // The ticket is read at call time, so each reload, including the one made on every resume,
        // uses the currently stored user.
        ServerUtils.getSupplyApi().supplyCollect(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MySupplyCollectBean>(context, RxErrorHandler.getInstance(), loading,cancelLoading) {
                    @Override
                    public void onNext(MySupplyCollectBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // getData() is passed through as is. A null list is treated by the
                            // view like an empty one and shows the placeholder.
                            getView().supplyCollectResult(bean.getData());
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

    @Override
    public void addSupplyCollec(String supply_id, boolean loading, boolean cancelLoading) {
        ServerUtils.getSupplyApi().addSupplyCollec(SharesPreferencesConfig.getUserBean().getUserTicket(),supply_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), loading,cancelLoading) {
                    @Override
                    public void onNext(SuccessBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // Only the id goes back; the SuccessBean body is not used beyond its
                            // retcode.
                            getView().addSupplyCollecResult(supply_id);
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the base callback, so the view's collected flag
                        // stays unchanged and the next tap repeats the same request.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void delSupplyCollect(String supply_id, boolean loading, boolean cancelLoading) {
        ServerUtils.getSupplyApi().delSupplyCollect(SharesPreferencesConfig.getUserBean().getUserTicket(),supply_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), loading,cancelLoading) {
                    @Override
                    public void onNext(SuccessBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // Reached only on "2000", so the view clears the collected flag only
                            // after the server has confirmed the removal.
                            getView().delSupplyCollectResult(supply_id);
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

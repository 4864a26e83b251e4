/*
 * Sends the three supply requests for the detail screen and hands successful replies back to the
 * view. Each method builds its call with the stored user ticket, adds retry handling, lifecycle
 * binding and a scheduler transformer, then subscribes a RequestCallback that gets the progress
 * and cancel flags. A retcode of "2000" reaches the view; any other retcode only shows the server
 * message as a toast.
 */
package com.obderel.module_supplydemand.activity.chickensupplydetails;

import android.content.Context;

import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class ChickenSupplyDetailsActivityPre extends ChickenSupplyDetailsActivityCon.Presenter {
    private Context context;

    public ChickenSupplyDetailsActivityPre(Context context) {
        this.context = context;
    }
    @Override
    public void getSupplyCommentDetail(String id, boolean showProgress, boolean cancelable){
        // Besides the ticket and id, the detail request also sends the current latitude and
        // longitude read from BDLocationInfo.
        ServerUtils.getSupplyApi()
                .getSupplyCommentDetail(SharesPreferencesConfig.getUserBean().getUserTicket(), id,BDLocationInfo.getBdLocationInfoBean().getLat(), BDLocationInfo.getBdLocationInfoBean().getLon())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SupplyCommentDetailBean>(context,RxErrorHandler.getInstance(),showProgress,cancelable) {
                    @Override
                    public void onNext(SupplyCommentDetailBean bean) {
                        // super.onNext runs first so RequestCallback does its own handling before
                        // the retcode is checked.
                        super.onNext(bean);
                        // The retcode is compared as a string with "2000" on the left, so a null
                        // retcode falls to the toast branch.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getSupplyCommentDetailResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates; error handling is left to RequestCallback and
                        // RxErrorHandler.
                        super.onError(e);
                    }
                });
    }
    @Override
    public void addSupplyCollec(String id, boolean showProgress, boolean cancelable){
        // Uses only the ticket and listing id; on success the view is told so it can switch to the
        // favourited state.
        ServerUtils.getSupplyApi()
                .addSupplyCollec(SharesPreferencesConfig.getUserBean().getUserTicket(), id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context,RxErrorHandler.getInstance(),showProgress,cancelable) {
                    @Override
                    public void onNext(SuccessBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            getView().addSupplyCollecResult();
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
    public void delSupplyCollect(String id, boolean showProgress, boolean cancelable){
        // Same chain as the add request; a successful reply makes the view drop the favourite
        // state.
        ServerUtils.getSupplyApi()
                .delSupplyCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context,RxErrorHandler.getInstance(),showProgress,cancelable) {
                    @Override
                    public void onNext(SuccessBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            getView().delSupplyCollectResult();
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

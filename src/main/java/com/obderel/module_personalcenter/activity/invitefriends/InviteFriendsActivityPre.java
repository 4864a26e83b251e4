/*
 * Issues three requests for the invite-friends screen and routes each successful payload to its
 * matching view callback. Each request uses the same chain: the logged-in user's ticket from
 * SharesPreferencesConfig, retryWhen with RetryWithDelay, the RxUtils lifecycle and scheduler
 * transformers, and a RequestCallback built with the caller's loading flags. Retcode "2000" counts
 * as success and passes getData() to the view. Any other code shows the server message as a toast
 * and skips the view, so the screen keeps its previous content.
 */
package com.obderel.module_personalcenter.activity.invitefriends;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.InviteFriendsBean;
import com.obderel.lib_common.bean.personalcenter.InvitePrizeBean;
import com.obderel.lib_common.bean.personalcenter.ShareRegisterBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class InviteFriendsActivityPre extends InviteFriendsActivityCon.Presenter {

    private Context context;

    public InviteFriendsActivityPre(Context context){
        this.context = context;
    }


    @Override
    public void getInvitePrizeList(boolean showLoading, boolean cancelable) {
        // The ticket is read when the request is built, so a stored user is required before
        // calling.
        ServerUtils.getCommonApi().getInvitePrizeList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<InvitePrizeBean>(context, RxErrorHandler.getInstance(),showLoading,cancelable) {
                    @Override
                    public void onNext(InvitePrizeBean bean) {
                        super.onNext(bean);
                        // The constant-first equals returns false for a null retcode, so such a
                        // response is toasted rather than thrown on.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getInvitePrizeListResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling is left to RequestCallback and RxErrorHandler; the view
                        // gets no callback.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getHasReceive(boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getHasReceive(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<InviteFriendsBean>(context, RxErrorHandler.getInstance(),showLoading,cancelable) {
                    @Override
                    public void onNext(InviteFriendsBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // The payload carries both the received list and the invite list, and
                            // the view rebuilds both from this one response.
                            getView().getHasReceiveResult(bean.getData());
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
    public void shareRegister(boolean showLoading, boolean cancelable) {
        ServerUtils.getCommonApi().shareRegister(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ShareRegisterBean>(context, RxErrorHandler.getInstance(),showLoading,cancelable) {
                    @Override
                    public void onNext(ShareRegisterBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // The payload is the share URL string that the view passes straight to
                            // ShareUtil.
                            getView().shareRegisterResult(bean.getData());
                        } else {
                            // On failure no share dialog opens; only the server's message is
                            // shown.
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

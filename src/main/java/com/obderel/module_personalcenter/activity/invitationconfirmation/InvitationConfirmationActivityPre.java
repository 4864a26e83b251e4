/*
 * Presenter that sends the address query and the claim request with the stored user ticket. Each
 * request is retried through RetryWithDelay, bound to the view through RxUtils and run on RxUtils'
 * schedulers. Results are passed to the view's callbacks. The context given at construction goes
 * to every RequestCallback along with the two dialog flags.
 */
package com.obderel.module_personalcenter.activity.invitationconfirmation;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.GiftAddressBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class InvitationConfirmationActivityPre extends InvitationConfirmationActivityCon.Presenter{
    private Context context;
    public InvitationConfirmationActivityPre(Context context) {
        this.context = context;
    }
    @Override
    public void getAddress(boolean isCancelable, boolean isCanceledOnTouchOutside) {
        // The ticket is read from SharesPreferencesConfig when each call is made, so the user must
        // be logged in first.
        ServerUtils.getCommonApi().getAddress(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<GiftAddressBean>(context, RxErrorHandler.getInstance(),isCancelable,isCanceledOnTouchOutside) {
                    @Override
                    public void onNext(GiftAddressBean bean) {
                        super.onNext(bean);
                        // bean.getData() is passed on as is, and may be null or empty;
                        // getAddressResult handles both cases.
                        getView().getAddressResult(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to RequestCallback, so the view gets no callback and
                        // keeps its current address state.
                        super.onError(e);
                    }

                });
    }

    @Override
    public void receive(String name, String inviteNum, String phone, String address, String gift, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        ServerUtils.getCommonApi().receive(SharesPreferencesConfig.getUserBean().getUserTicket(),name,inviteNum, phone, address,gift)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(),isCancelable,isCanceledOnTouchOutside) {
                    @Override
                    public void onNext(SuccessBean bean) {
                        super.onNext(bean);
                        // Only retcode "2000" counts as success; any other code ends here without
                        // calling the view.
                        if("2000".equals(bean.getRetcode())){
                            getView().receiveResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
}

/*
 * Fetches the received-invitation records for the logged-in user and passes each response to the
 * view. The request carries the user ticket from SharesPreferencesConfig, may be resubscribed by
 * RetryWithDelay through retryWhen, and goes through the RxUtils lifecycle and scheduler
 * transformers before RequestCallback receives it. No retcode check happens here, so the view must
 * inspect the result itself.
 */
package com.obderel.module_personalcenter.activity.invitationrecord;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.InvitationRecordBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class InvitationRecordActivityPre extends InvitationRecordActivityCon.Presenter {

    private Context context;

    public InvitationRecordActivityPre(Context context){
        this.context = context;
    }


    @Override
    public void userHasReceive(boolean showLoading, boolean cancelable) {
        // The ticket is read when the request is built, so a user must be stored before this runs.
        ServerUtils.getCommonApi().userHasReceive(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<InvitationRecordBean>(context, RxErrorHandler.getInstance(),showLoading,cancelable){
                    @Override
                    public void onNext(InvitationRecordBean bean) {
                        super.onNext(bean);
                        // super.onNext runs first so RequestCallback's own handling precedes the
                        // view update.
                        getView().userHasReceiveResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to RequestCallback and the RxErrorHandler
                        // instance; the view gets no callback on failure.
                        super.onError(e);
                    }
                });
    }
}

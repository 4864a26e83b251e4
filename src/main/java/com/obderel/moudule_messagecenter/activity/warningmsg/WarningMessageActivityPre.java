/*
 * Fetches a single warning message by id from the common API. The request resubscribes per
 * RetryWithDelay(3, 2), is bound to the view's lifecycle and runs under RxUtils' scheduler
 * transformer. Each result is passed to the view's getFarmMessageResult.
 */
package com.obderel.moudule_messagecenter.activity.warningmsg;

import android.content.Context;

import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;

public class WarningMessageActivityPre extends WarningMessageActivityCon.Presenter {
    /**
     * The context is only forwarded to RequestCallback along with the loading and cancelable
     * flags.
     */
    private Context context;
    public WarningMessageActivityPre(Context context) {
        this.context = context;
    }


    @Override
    public void getFarmMessage(String id,boolean loading, boolean cancelable) {
        // Unlike the message-list request, this call sends only the id and no user value.
        // retryWhen comes first, so each retry repeats the API call.
        ServerUtils.getCommonApi().getFarmMessage(id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<WarningMessageBean>(context, RxErrorHandler.getInstance(),loading,cancelable) {
                    @Override
                    public void onNext(WarningMessageBean data) {
                        // RequestCallback's own onNext handling runs before the view receives the
                        // bean.
                        super.onNext(data);
                        getView().getFarmMessageResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}

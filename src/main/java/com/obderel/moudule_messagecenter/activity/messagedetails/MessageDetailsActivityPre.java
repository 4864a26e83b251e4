/*
 * Loads one message category from the common API, keyed by the stored user's getUserTicket value
 * and the type. The request resubscribes per RetryWithDelay(3, 2), is bound to the view's
 * lifecycle and runs under RxUtils' scheduler transformer. Each result is handed to the view's
 * getMessageListResult.
 */
package com.obderel.moudule_messagecenter.activity.messagedetails;

import android.content.Context;

import com.obderel.lib_common.bean.messgaecenter.MessageTypeContentBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

public class MessageDetailsActivityPre extends MessageDetailsActivityCon.Presenter {
    /**
     * The context is only passed on to RequestCallback together with the loading and cancelable
     * flags.
     */
    private Context context;
    public MessageDetailsActivityPre(Context context) {
        this.context = context;
    }


    @Override
    public void getMessageList(String type, boolean loading, boolean cancelable) {
        // retryWhen sits before the lifecycle and scheduler transformers, so each retry
        // resubscribes the API call itself.
        ServerUtils.getCommonApi().getMessageList(SharesPreferencesConfig.getUserBean().getUserTicket(),type)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MessageTypeContentBean>(context, RxErrorHandler.getInstance(),loading,cancelable) {
                    @Override
                    public void onNext(MessageTypeContentBean data) {
                        // super.onNext runs RequestCallback's own handling before the result
                        // reaches getMessageListResult.
                        super.onNext(data);
                        getView().getMessageListResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}

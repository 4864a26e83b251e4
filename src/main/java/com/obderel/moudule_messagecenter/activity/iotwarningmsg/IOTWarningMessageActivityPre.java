/*
 * Loads one warning message by id and hands the whole reply to the attached view. The request goes
 * through shared RxUtils transformers that bind it to the view's lifecycle and switch its
 * schedulers. The showLoading and cancelable flags pass straight into RequestCallback along with
 * the stored Context.
 */
package com.obderel.moudule_messagecenter.activity.iotwarningmsg;

import android.content.Context;

import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;

public class IOTWarningMessageActivityPre extends IOTWarningMessageActivityCon.Presenter {
      private Context context;

      public IOTWarningMessageActivityPre(Context context) {
            this.context = context;
      }

      @Override
      public void getFarmMessage(String id, boolean showLoading, boolean cancelable) {
            // The lifecycle binding is composed before the scheduler transformer, and the retry
            // comes before both, so each retried attempt stays bound to the view.
            ServerUtils.getCommonApi().getFarmMessage(id)
                        .retryWhen(new RetryWithDelay(3, 2))
                        .compose(RxUtils.bindToLifecycle(getView()))
                        .compose(RxUtils.getSchedulerTransformer())
                        .subscribe(new RequestCallback<WarningMessageBean>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                              @Override
                              public void onNext(WarningMessageBean warningMessageBean) {
                                    super.onNext(warningMessageBean);
                                    // The reply is passed on without checking its code. The view
                                    // decides whether to display it or to toast msg.
                                    getView().getFarmMessageResult(warningMessageBean);
                              }

                              @Override
                              public void onError(Throwable e) {
                                    // Errors are handled only by the base callback, so the view
                                    // gets no getFarmMessageResult call and keeps whatever it
                                    // already shows.
                                    super.onError(e);
                              }
                        });
      }

}

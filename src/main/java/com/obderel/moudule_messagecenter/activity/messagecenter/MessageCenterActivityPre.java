/*
 * Fetches the message categories for the logged-in user and forwards the data list to the view
 * only when retcode is "2000". Any other reply shows its msg as a toast. The request reads the
 * user ticket from SharesPreferencesConfig, so a stored user bean must exist before getMessageType
 * runs. The request is retried through RetryWithDelay, bound to the view's lifecycle, and switched
 * by RxUtils's scheduler transformer.
 */
package com.obderel.moudule_messagecenter.activity.messagecenter;

import android.content.Context;

import com.obderel.lib_common.bean.messgaecenter.MessageCenterBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MessageCenterActivityPre extends MessageCenterActivityCon.Presenter {
      private Context context;

      public MessageCenterActivityPre(Context context) {
            this.context = context;
      }

      @Override
      public void getMessageType(String type, boolean showLoading, boolean cancelable) {
            // The type argument is passed through unchanged, and MessageCenterActivity always
            // sends "1".
            ServerUtils.getCommonApi().getMessageType(SharesPreferencesConfig.getUserBean().getUserTicket(), type)
                        .retryWhen(new RetryWithDelay(3, 2))
                        .compose(RxUtils.bindToLifecycle(getView()))
                        .compose(RxUtils.getSchedulerTransformer())
                        .subscribe(new RequestCallback<MessageCenterBean>(context, RxErrorHandler.getInstance(), showLoading, cancelable) {
                              @Override
                              public void onNext(MessageCenterBean messageCenterBean) {
                                    super.onNext(messageCenterBean);
                                    // The check is written as "2000".equals, so a null retcode
                                    // falls to the toast branch instead of throwing.
                                    if ("2000".equals(messageCenterBean.getRetcode())) {
                                          getView().getMessageTypeResult(messageCenterBean.getData());
                                    } else {
                                          ToastUtil.initToast(messageCenterBean.getMsg());
                                    }
                              }

                              @Override
                              public void onError(Throwable e) {
                                    // Failures go only to RequestCallback. getMessageTypeResult is
                                    // not called, so the list keeps its last contents.
                                    super.onError(e);
                              }
                        });
      }
}

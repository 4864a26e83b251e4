/*
 * Fetches one page of news for the home screen and hands it to the view. The request sends the
 * stored user ticket and the page number, retries through RetryWithDelay, is bound to the view's
 * lifecycle and goes through the shared scheduler transformer. A RequestCallback then receives the
 * response; it is built with this presenter's context and the caller's dialog flags.
 */
package com.obderel.djgj.mainactivity;

import android.content.Context;

import com.obderel.lib_common.bean.app.PageIndexNewsBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MainActivityPre extends MainActivityCon.Presenter {

    private Context context;

    public MainActivityPre(Context context) {
        // Kept for the RequestCallback, which takes it together with the dialog flags.
        this.context=context;
    }

    @Override
    public void getPageIndexNews(int postion, boolean isShowDialog, boolean isCancel) {
        // retryWhen sits before the lifecycle and scheduler transformers, so each retry
        // re-subscribes the API call itself and the whole retrying chain stays bound to the view.
        ServerUtils.getCommonApi().getPageIndexNews(
                SharesPreferencesConfig.getUserBean().getUserTicket(),postion
        )
                .retryWhen(
                new RetryWithDelay(
                        3,
                        2
                ))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<PageIndexNewsBean>(
                                context,
                                RxErrorHandler.getInstance(),
                                isShowDialog,
                                isCancel
                        ) {
                            @Override
                            public void onNext(PageIndexNewsBean responseBean) {
                                // super runs first so the base callback's own handling precedes
                                // the view update.
                                super.onNext(responseBean);
                                // Only a retcode equal to "2000" forwards the data list to the
                                // view; calling equals on the literal also copes with a null
                                // retcode. Any other code shows the response message as a toast
                                // and leaves the view's list untouched.
                                if("2000".equals(responseBean.getRetcode())) {
                                    getView().getPageIndexNewsResult(responseBean.getData());
                                }else {
                                    ToastUtil.initToast(responseBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Failures are left to RequestCallback and RxErrorHandler; the
                                // view gets no callback, so its page value is not adjusted on
                                // error.
                                super.onError(t);
                            }
                        }
                );
    }
}

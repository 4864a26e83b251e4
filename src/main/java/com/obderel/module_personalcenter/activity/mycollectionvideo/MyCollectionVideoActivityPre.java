/*
 * Loads one page of the signed-in user's collected videos and passes the rows to the view. The
 * request uses the user ticket from SharesPreferencesConfig and is retried through
 * RetryWithDelay(3, 2). It is tied to the view's lifecycle and run through RxUtils' scheduler
 * transformer. A retcode of "2000" delivers the data; any other code shows the server's message as
 * a toast.
 */
package com.obderel.module_personalcenter.activity.mycollectionvideo;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.MyCollVideoBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MyCollectionVideoActivityPre extends MyCollectionVideoActivityCon.Presenter {
    /**
     * Context passed to RequestCallback, which takes the progress flags with it.
     */
    private Context context;

    public MyCollectionVideoActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getVideoCollect(String page, boolean isShowProgress, boolean isCanceable) {
        // getView() is read when the request is built, so the presenter must already be attached
        // to its view.
        ServerUtils.getCommonApi().getVideoCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), page).retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView())).compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MyCollVideoBean>(context, RxErrorHandler.getInstance(), isShowProgress, isCanceable) {
                    @Override
                    public void onNext(MyCollVideoBean bean) {
                        // The base callback runs first, before the retcode is checked.
                        super.onNext(bean);
                        // Calling equals on the literal means a null retcode falls through to the
                        // toast instead of throwing.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getVideoCollectResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error handling is left entirely to the base callback and RxErrorHandler;
                        // the view gets no callback on failure.
                        super.onError(t);
                    }
                });
    }
}

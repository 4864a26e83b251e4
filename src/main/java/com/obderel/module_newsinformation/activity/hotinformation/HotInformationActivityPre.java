/*
 * Requests the news-tag list from the common API, retried through RetryWithDelay and composed with
 * the view's lifecycle binding and RxUtils schedulers. It forwards the list to the view only when
 * the response code is "2000"; otherwise it toasts the message.
 */
package com.obderel.module_newsinformation.activity.hotinformation;

import android.content.Context;

import com.obderel.lib_common.bean.newsinformation.NewsTagBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class HotInformationActivityPre extends HotInformationActivityCon.Presenter {

    /**
     * Passed to RequestCallback together with the loading and error flags.
     */
    private Context context;

    public HotInformationActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getNewsTag(boolean showLoading, boolean showError) {
        ServerUtils.getCommonApi().getType()
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<NewsTagBean>(context, RxErrorHandler.getInstance(),showLoading,showError) {
                    @Override
                    public void onNext(NewsTagBean bean) {
                        // super.onNext runs before the code check, so the base callback handles
                        // every response, whatever its code.
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getNewsTagResult(bean.getData());
                        }else {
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

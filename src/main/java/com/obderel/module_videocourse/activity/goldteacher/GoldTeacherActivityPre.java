/*
 * Loads the teacher list from the common API and reports it to the bound view. Errors first go to
 * retryWhen with RetryWithDelay, which decides whether to resubscribe. The request then passes
 * through the lifecycle and scheduler transformers and is handled by a RequestCallback. A response
 * whose retcode is "2000" is delivered to getVideoTeacherNewResult, and any other retcode shows
 * the response's msg as a toast.
 */
package com.obderel.module_videocourse.activity.goldteacher;

import android.content.Context;

import com.obderel.lib_common.bean.videocourse.GoldTeacherBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class GoldTeacherActivityPre extends GoldTeacherActivityCon.Presenter {

    /**
     * Kept for the RequestCallback, which receives it together with the loading and cancel flags.
     */
    private Context context;

    public GoldTeacherActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getVideoTeacherNew(boolean show_loading,boolean cancelable) {
        ServerUtils.getCommonApi()
                .getVideoTeacherNew()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<GoldTeacherBean>(context, RxErrorHandler.getInstance(),show_loading,cancelable) {
                    @Override
                    public void onNext(GoldTeacherBean goldTeacherBean) {
                        super.onNext(goldTeacherBean);
                        // With the literal on the left, a null retcode goes to the toast branch
                        // instead of throwing.
                        if ("2000".equals(goldTeacherBean.getRetcode())) {
                            getView().getVideoTeacherNewResult(goldTeacherBean.getData());
                        }else {
                            ToastUtil.initToast(goldTeacherBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}

/*
 * Sends the sign-in request for the stored user. Both overloads send the ticket from
 * SharesPreferencesConfig through the common API, retried through RetryWithDelay(3, 2) and passed
 * through the shared scheduler transformer. The one-argument form shows its own toast on success,
 * while the other hands each response to a listener supplied by the caller. Errors in both forms
 * are handled by the base RequestCallback and then logged.
 */
package com.obderel.lib_common.utils;

import android.content.Context;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.bean.common.SignBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.view.SignToast;

/**
 * 自动签到工具类
 */
public class SignUtil {

    public static void sign(Context context) {
        ServerUtils.getCommonApi()
                .sign(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SignBean>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(SignBean signBean) {
                        super.onNext(signBean);
                        LogUtil.i("自动签到接口返回数据：", signBean.toString());
                        // A SignToast is shown with show(3000) only when the server's retcode is
                        // "2000". Any other reply is only logged.
                        if ("2000".equals(signBean.getRetcode())) {
                            new SignToast(context, "已自动签到成功").show(3000);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            LogUtil.e("签到接口异常：", e.getMessage());
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Every response that reaches onNext is passed to onSuccess whatever its retcode, so the
     * listener has to check the retcode itself. The listener is called without a null check.
     */
    public static void sign(Context context, iAsyncHttpSuccessComplete onSuccess) {
        ServerUtils.getCommonApi()
                .sign(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SignBean>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(SignBean signBean) {
                        super.onNext(signBean);
                        onSuccess.onSuccess(signBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logging is wrapped so that nothing it throws escapes the error callback.
                        // The listener is not told about errors.
                        try {
                            LogUtil.e("签到接口异常：", e.getMessage());
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /***
     * 自动签到回调接口
     */
    public interface iAsyncHttpSuccessComplete {

        /**
         * Called from onNext with the parsed response, after the base class has handled it.
         */
        void onSuccess(SignBean signBean);

        void onFinished(SignBean signBean);
    }
}

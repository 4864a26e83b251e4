/*
 * Reports a successful video share to the server. A one-shot Rx request carries the logged-in
 * user's ticket, the item id and a state string, and the server's reply is shown to the user as a
 * toast.
 */
package com.obderel.lib_common.utils;

import android.content.Context;

import com.facebook.stetho.common.LogUtil;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;

/**
 * 分享回调接口
 */
public class ShareCallBackInterface {

    /**
     * 金鸡讲堂视频分享成功回调
     */
    public static void addGoChick(Context context, String articleId, String state) {
        // The ticket is read from SharesPreferencesConfig on each call, so an empty ticket is sent
        // when none is stored. A failed request is retried through RetryWithDelay(3, 2) before it
        // reaches onError.
        ServerUtils.getCommonApi()
                .chick_new(SharesPreferencesConfig.getUserBean().getUserTicket(), articleId, state)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), false, true) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        LogUtil.i("金鸡讲堂视频分享成功回调接口返回数据：", successBean.toString());
                        // This toast comes on top of the share-success toast that ShareUtil shows,
                        // so a video share can show two messages.
                        ToastUtil.initToast(successBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logging is wrapped so that nothing it throws escapes the error callback
                        // after the base class has already handled the error.
                        try {
                            LogUtil.e("金鸡讲堂视频分享成功回调接口异常：", e.getMessage());
                        } catch (Exception ignored) {
                        }
                    }
                });
    }
}

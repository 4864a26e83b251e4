/*
 * Subscribes in its constructor, so creating an anonymous subclass starts the request at once, on
 * the io thread, with results on the main thread. It reuses RequestCallback for the optional
 * loading dialog but passes no error handler. Failures are therefore only logged and passed to
 * error, and success receives each emitted value.
 */
package com.obderel.lib_common.network.utils;

import android.content.Context;

import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.utils.LogUtils;

import io.reactivex.Observable;

/**
 * 创建即发起请求；成功回调 success，失败只回调 error（不提示）
 */
public abstract class ObservableUtil<T> {

    public ObservableUtil(Context context, boolean showLoading, boolean cancelable, Observable<T> observable) {
        observable.compose(RxUtils.<T>getSchedulerTransformer())
                .subscribe(new RequestCallback<T>(context, null, showLoading, cancelable) {
                    @Override
                    public void onNext(T t) {
                        super.onNext(t);
                        success(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first dismisses the loading dialog before the subclass
                        // callback runs.
                        super.onError(e);
                        LogUtils.e("请求异常：" + e);
                        error(e);
                    }
                });
    }

    public abstract void success(T t);

    public abstract void error(Throwable e);
}

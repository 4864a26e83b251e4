/*
 * Shared RxJava transformers for threading and lifecycle binding.
 */
package com.obderel.lib_common.network.utils;

import com.obderel.lib_common.base.BaseViewImp;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> getSchedulerTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the work onto the io pool and observeOn delivers every
                // callback on the main thread, so observers can touch views directly.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 绑定到界面的生命周期，界面销毁时取消请求
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(BaseViewImp view) {
        // Delegates to the view's own bindToLifecycle, which decides the event that ends the
        // stream.
        return view.bindToLifecycle();
    }
}

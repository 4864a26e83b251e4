package com.obderel.lib_common.network.utils;

import android.content.Context;

import com.obderel.lib_common.network.net.progress.ProgressCancelListener;
import com.obderel.lib_common.network.net.progress.ProgressDialogHandler;
import com.obderel.lib_common.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 创建即发起请求；成功回调 success，失败只回调 error（不提示）
 */
public abstract class ObservableUtil<T> implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;
    private Disposable mDisposable;

    public ObservableUtil(Context context, boolean showLoading, boolean cancelable, Observable<T> observable) {
        if (showLoading) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
        }
        observable.compose(RxUtils.<T>getSchedulerTransformer())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        if (mProgressDialogHandler != null) {
                            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        success(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        LogUtils.e("请求异常：" + e);
                        error(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                });
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onCancelProgress() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public abstract void success(T t);

    public abstract void error(Throwable e);
}

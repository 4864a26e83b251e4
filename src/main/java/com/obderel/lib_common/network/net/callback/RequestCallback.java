/*
 * A base RxJava observer for requests that can show a loading dialog and route errors to an
 * RxErrorHandler. The dialog is driven through ProgressDialogHandler messages: it is shown on
 * subscribe and dismissed on error or completion. If the user cancels the dialog, the cancel comes
 * back through onCancelProgress, which disposes the subscription stored in onSubscribe. Subclasses
 * override onNext and call super in the terminal callbacks to keep the dialog in step.
 */
package com.obderel.lib_common.network.net.callback;

import android.content.Context;

import com.obderel.lib_common.network.net.progress.ProgressCancelListener;
import com.obderel.lib_common.network.net.progress.ProgressDialogHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调：按需显示加载框，异常交给 RxErrorHandler
 */
public class RequestCallback<T> implements Observer<T>, ProgressCancelListener {

    private RxErrorHandler mErrorHandler;
    private ProgressDialogHandler mProgressDialogHandler;
    private Disposable mDisposable;

    public RequestCallback(Context context, RxErrorHandler errorHandler) {
        this(context, errorHandler, false, false);
    }

    /**
     * When isShowLoading is false no handler is created, so every dialog step below does nothing.
     */
    public RequestCallback(Context context, RxErrorHandler errorHandler, boolean isShowLoading, boolean cancelable) {
        this.mErrorHandler = errorHandler;
        if (isShowLoading) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes a second dismiss do nothing and stops any later show.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // A null handler, as ObservableUtil passes, means errors produce no toast here.
        if (mErrorHandler != null) {
            mErrorHandler.handleError(e);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}

/*
 * Holds its view weakly, so a presenter that outlives its screen does not keep it in memory.
 * getView returns null after detachView or once the view is collected.
 */
package com.obderel.lib_common.base;

import java.lang.ref.WeakReference;

/**
 * MVP 的 Presenter 基类
 */
public abstract class BasePresenter<V extends BaseViewImp> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}

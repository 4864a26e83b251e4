/*
 * Builds the view and the presenter in onCreateView, then decides on first visibility from two
 * signals, the pager's user-visible hint and the resumed state. checkFirstShown runs on both
 * because either can come last, and it fires onFragmentFirst once per created view.
 */
package com.obderel.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * MVP Fragment基类：init 在视图创建时执行，onFragmentFirst 在第一次对用户可见时执行一次
 */
public abstract class BaseLazyFragment<V extends BaseViewImp, P extends BasePresenter<V>> extends RxFragment {

    protected Context mContext;
    private P mPresenter;
    private View mRootView;
    /**
     * Reset in onDestroyView, so a fragment whose view is rebuilt, as when a pager drops and
     * restores a page, gets onFragmentFirst again.
     */
    private boolean isFirstShown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mPresenter = createPresenter();
        mPresenter.attachView(createView());
        init(mRootView);
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; checkFirstShown then waits for onResume.
        checkFirstShown();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstShown();
    }

    private void checkFirstShown() {
        // Example: in a ViewPager an offscreen page is resumed with hint false, so nothing fires;
        // when it is swiped in, the hint turns true and onFragmentFirst runs.
        if (!isFirstShown && mRootView != null && isResumed() && getUserVisibleHint()) {
            isFirstShown = true;
            onFragmentFirst();
        }
    }

    /**
     * 第一次对用户可见
     */
    public void onFragmentFirst() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
        isFirstShown = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void init(View root);

    public P getPresenter() {
        return mPresenter;
    }
}

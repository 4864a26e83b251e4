/*
 * Sets up every MVP screen in a fixed order in onCreate: layout, status bar, routed-field
 * injection, creation of the presenter and its attachment to the view, then the subclass's init.
 * Because injection and attachment come before init, subclasses can use routed fields and
 * getPresenter there. onDestroy detaches the presenter, and onActivityResult passes results on to
 * the Umeng share SDK.
 */
package com.obderel.lib_common.base;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * MVP Activity基类
 */
public abstract class BaseActivity<V extends BaseViewImp, P extends BasePresenter<V>> extends RxAppCompatActivity {

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so findViewById works in init.
        setContentView(getLayoutId());
        // 设置状态栏
        StatusBarUtil.setStatusBar(this);
        //ARouter 依赖注入
        ARouter.getInstance().inject(this);
        mPresenter = createPresenter();
        // createView usually returns the activity itself, as NoShareWebViewActivity does.
        mPresenter.attachView(createView());
        init();
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void init();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share and login flows that open another app come back here, and the SDK needs this
        // result to finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

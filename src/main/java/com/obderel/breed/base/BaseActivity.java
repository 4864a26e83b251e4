/*
 * Base activity that sets every screen up in a fixed order: remove the window title, set the
 * subclass layout, style the status bar, inject ARouter fields, and only then call init(). This
 * lets init() rely on both the views and the injected values. Activity results are also forwarded
 * to the UMeng share API.
 */
package com.obderel.breed.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.utils.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMShareAPI;

/**
 * Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // 设置状态栏
        StatusBarUtil.setStatusBar(this);
        //ARouter 依赖注入
        ARouter.getInstance().inject(this);
        init();
    }

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

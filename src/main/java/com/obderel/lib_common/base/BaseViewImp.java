package com.obderel.lib_common.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * MVP 的 View 基础接口，由 RxAppCompatActivity / RxFragment 实现
 */
public interface BaseViewImp {

    <T> LifecycleTransformer<T> bindToLifecycle();
}

/*
 * Runs the two network requests behind the functional fragment with RxJava. Each call retries
 * through RetryWithDelay, is bound to the view's lifecycle and switches schedulers through
 * RxUtils. Each reports through a RequestCallback that receives the dialog and toast flags. The
 * supply request forwards its data only on code "200", so a failed one stops the fragment's chain
 * before the menu is requested.
 */
package com.obderel.breed.fragment.functional;

import android.content.Context;

import com.obderel.lib_common.bean.breed.RouterBean;
import com.obderel.lib_common.bean.breed.SuppleBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class FunctionalFragmentPre extends FunctionalFragmentCon.Presenter {

    /**
     * Passed to each RequestCallback the presenter creates.
     */
    private Context context;

    public FunctionalFragmentPre(Context context) {
        this.context = context;
    }


    @Override
    public void getSupple(boolean isShowDialog, boolean showMsgToast) {
        ServerUtils.getBreedApi()
                .getSupple()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuppleBean>(context, RxErrorHandler.getInstance(), isShowDialog, showMsgToast) {

                    @Override
                    public void onNext(SuppleBean bean) {
                        // super.onNext runs the shared callback handling before the result is
                        // checked.
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            getView().getSuppleResult(bean.getData());
                        } else ToastUtil.initToast(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getRouters_app(boolean isShowDialog, boolean showMsgToast) {
        ServerUtils.getBreedApi()
                .getRouters_app()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<RouterBean>(context, RxErrorHandler.getInstance(), isShowDialog, showMsgToast) {

                    @Override
                    public void onNext(RouterBean bean) {
                        super.onNext(bean);
                        // Forwarded whatever the code is; getRouters_appResult checks for "200"
                        // itself.
                        getView().getRouters_appResult(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}

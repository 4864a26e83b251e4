/*
 * Presenter that fetches the farm list and passes it to the view on success. The call retries
 * through RetryWithDelay, is bound to the view's lifecycle, runs on the RxUtils schedulers, and
 * reports through RequestCallback, which applies the showLoading and showError flags.
 */
package com.obderel.module_videocourse.activity.gochickfarm;

import android.content.Context;

import com.obderel.lib_common.bean.videocourse.GoChickFarmBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class GoChickFarmActivityPre extends GoChickFarmActivityCon.Presenter {
    private Context context;

    public GoChickFarmActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void goChickFarm(boolean showLoading, boolean showError) {
        // No user ticket or paging arguments are sent, so the whole list arrives in one response.
        ServerUtils.getCommonApi().goChickFarm()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<GoChickFarmBean>(context, RxErrorHandler.getInstance(), showLoading, showError) {

                    @Override
                    public void onNext(GoChickFarmBean goChickFarmBean) {
                        super.onNext(goChickFarmBean);
                        // Success is signalled by retcode "2000" in the body. Other codes show the
                        // server message and leave the list unchanged.
                        if ("2000".equals(goChickFarmBean.getRetcode())) {
                            getView().goChickFarmResult(goChickFarmBean.getData());
                        } else {
                            ToastUtil.initToast(goChickFarmBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

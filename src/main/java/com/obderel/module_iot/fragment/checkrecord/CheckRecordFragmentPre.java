/*
 * Loads the user's authorised farm list and one page of a device's shadow history, then passes
 * each result to the view. Both requests read the user ticket from stored preferences and retry
 * through RetryWithDelay(3, 2). They are bound to the view's lifecycle, run through the shared
 * scheduler transformer, and finish in a RequestCallback built with this presenter's context and
 * the caller's dialog flags. Only a response whose code equals the string "200" reaches the view;
 * any other code shows the server text as a toast.
 */
package com.obderel.module_iot.fragment.checkrecord;

import android.content.Context;

import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.bean.iot.ShadowHistoryBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class CheckRecordFragmentPre extends CheckRecordFragmentCon.Presenter {

    /**
     * Used only to build each RequestCallback.
     */
    private Context context;

    public CheckRecordFragmentPre(Context context){
        this.context = context;
    }

    @Override
    public void getUserAuthList(boolean showDialog, boolean cancelable) {
        // The ticket is read on every call, so each request carries whatever user is stored at
        // that moment.
        ServerUtils.getCommonApi().getUserAuthList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<UserAuthListBean>(context, RxErrorHandler.getInstance(), showDialog, cancelable) {
                    @Override
                    public void onNext(UserAuthListBean bean) {
                        super.onNext(bean);
                        // Putting the literal first means a null code goes to the toast branch
                        // instead of throwing.
                        if("200".equals(bean.getCode())){
                            getView().getUserAuthListResult(bean.getData().getFarm_list());
                        }else{
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates, so failures get whatever handling RequestCallback and
                        // RxErrorHandler give them, and the view gets no callback.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getShadowHistory(String deviceId, String beginTime, String endTime, String pageIndex, boolean showDialog, boolean cancelable) {
        // The ticket, device id, begin time, end time and page index are sent in this order,
        // unchanged.
        ServerUtils.getCommonApi().getShadowHistory(SharesPreferencesConfig.getUserBean().getUserTicket(), deviceId, beginTime, endTime, pageIndex)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ShadowHistoryBean>(context, RxErrorHandler.getInstance(), showDialog, cancelable) {
                    @Override
                    public void onNext(ShadowHistoryBean bean) {
                        super.onNext(bean);
                        if("200".equals(bean.getCode())){
                            getView().getShadowHistoryResult(bean.getData());
                        }else{
                            // This bean exposes its server text through getMessage, not getMsg.
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

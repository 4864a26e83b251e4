/*
 * Serves the older overview contract by sending each of its three server requests. Every method
 * builds the same pipeline: read the user ticket, call the common API, retry through
 * RetryWithDelay, bind to the view's lifecycle, apply the shared scheduler transformer, and
 * subscribe with a RequestCallback. A response whose code is the string "200" is passed to the
 * matching view method. Any other code shows the server's message as a toast and leaves the view
 * untouched.
 */
package com.obderel.module_iot.fragment.dataoverview;

import android.content.Context;

import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceShadowInfoAndroidBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class DataOverviewFragmentOldPre extends DataOverviewFragmentOldCon.Presenter {

    /**
     * Passed to each RequestCallback along with isShow and isCancell.
     */
    private Context context;

    public DataOverviewFragmentOldPre(Context context) {
        this.context = context;
    }

    @Override
    public void getCountInfo(boolean isShow, boolean isCancell) {
        // The user ticket is read from shared preferences at the moment of the call, so a ticket
        // that changes later is used by the next request.
        ServerUtils.getCommonApi()
                .getCountInfo(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CountInfoBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    // super.onNext runs before the code check, so the base callback's own handling
                    // always happens, even for responses that the toast branch rejects.
                    @Override
                    public void onNext(CountInfoBean model) {
                        super.onNext(model);
                        // The code is compared as a string, with the literal first, so a null code
                        // falls to the toast branch and does not throw.
                        if ("200".equals(model.getCode())) {
                            getView().getCountInfoResult(model.getData());
                        } else {
                            ToastUtil.initToast(model.getMessage());
                        }
                    }

                    // Only delegates, so error handling is exactly what RequestCallback and
                    // RxErrorHandler do.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same pipeline as getCountInfo, but the payload is a list that goes to
     * getDeviceShadowInfoAndroidResult.
     */
    @Override
    public void getDeviceShadowInfoAndroid(boolean isShow, boolean isCancell) {
        ServerUtils.getCommonApi()
                .getDeviceShadowInfoAndroid(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<DeviceShadowInfoAndroidBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(DeviceShadowInfoAndroidBean model) {
                        super.onNext(model);
                        if ("200".equals(model.getCode())) {
                            getView().getDeviceShadowInfoAndroidResult(model.getData());
                        } else {
                            ToastUtil.initToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getDeviceWarningList(String startTime, String endTime, boolean isShow, boolean isCancell) {
        // The time range goes to the API together with the ticket; the warning data bean goes to
        // the view on code "200".
        ServerUtils.getCommonApi()
                .getDeviceWarningList(SharesPreferencesConfig.getUserBean().getUserTicket(), startTime, endTime)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<DeviceWarningListBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(DeviceWarningListBean model) {
                        super.onNext(model);
                        if ("200".equals(model.getCode())) {
                            getView().getDeviceWarningListResult(model.getData());
                        } else {
                            ToastUtil.initToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}

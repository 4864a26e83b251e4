/*
 * Serves the current overview contract by sending the totals, latest-data and warning-list
 * requests. Each method chains the common API call with the stored user ticket, a RetryWithDelay
 * retry step, lifecycle binding to the view and the shared scheduler transformer. It then
 * subscribes with a RequestCallback built from the context and the isShow and isCancell flags. A
 * "200" response code sends the data to the view's matching result method, and any other code only
 * shows the returned message as a toast.
 */
package com.obderel.module_iot.fragment.dataoverview;

import android.content.Context;

import com.obderel.lib_common.bean.iot.CountInfoBean;
import com.obderel.lib_common.bean.iot.DeviceWarningListBean;
import com.obderel.lib_common.bean.iot.NewDataPhoneBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class DataOverviewFragmentPre extends DataOverviewFragmentCon.Presenter {

    /**
     * Context that each RequestCallback gets, together with the caller's isShow and isCancell
     * flags.
     */
    private Context context;

    public DataOverviewFragmentPre(Context context) {
        this.context = context;
    }

    @Override
    public void getCountInfo(boolean isShow, boolean isCancell) {
        // The ticket is looked up from shared preferences each time, not cached in this presenter.
        ServerUtils.getCommonApi()
                .getCountInfo(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CountInfoBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(CountInfoBean model) {
                        // The base onNext is called before the code is inspected, so its behavior
                        // applies to success and failure responses alike.
                        super.onNext(model);
                        // The string comparison keeps a null code on the toast path; only an exact
                        // "200" reaches the view.
                        if ("200".equals(model.getCode())) {
                            getView().getCountInfoResult(model.getData());
                        } else {
                            ToastUtil.initToast(model.getMessage());
                        }
                    }

                    // This override adds nothing to the base class; errors are handled by
                    // RequestCallback with the shared RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Same flow as getCountInfo; on success the latest-data list goes to getNewDataPhoneResult.
     */
    @Override
    public void getNewDataPhone(boolean isShow, boolean isCancell) {
        ServerUtils.getCommonApi()
                .getNewDataPhone(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<NewDataPhoneBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(NewDataPhoneBean model) {
                        super.onNext(model);
                        if ("200".equals(model.getCode())) {
                            getView().getNewDataPhoneResult(model.getData());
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
        // startTime and endTime are sent as given, after the ticket, to the warning-list request.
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

/*
 * Sends the device list and the two delete requests for the maintenance screen. Each request reads
 * the user ticket, calls the common API, retries through RetryWithDelay, binds to the view's
 * lifecycle, applies the shared scheduler transformer and subscribes with a RequestCallback. A
 * "200" code sends the device list to the view, or reports a delete through deleteDeviceResult,
 * and the fragment answers that by requesting the list again. Any other code shows the server's
 * message in a toast.
 */
package com.obderel.module_iot.fragment.equipmentmaintenance;

import android.content.Context;

import com.obderel.lib_common.iotbean.GetDeviceListBean;
import com.obderel.lib_common.iotbean.IOTSuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class EquipmentMaintenanceFragmentPre extends EquipmentMaintenanceFragmentCon.Presenter {

    /**
     * Goes into every RequestCallback created here.
     */
    private Context context;

    public EquipmentMaintenanceFragmentPre(Context context) {
        this.context = context;
    }


    @Override
    public void getDeviceList(boolean isShow, boolean isCancell) {
        // The ticket comes from shared preferences at call time; the whole data list of the
        // response goes to the view.
        ServerUtils.getCommonApi()
                .getDeviceList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<GetDeviceListBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(GetDeviceListBean model) {
                        super.onNext(model);
                        // Only the exact string "200" counts as success; a null code falls to the
                        // toast branch.
                        if ("200".equals(model.getCode())) {
                            getView().getDeviceListResult(model.getData());
                        } else {
                            ToastUtil.initToast(model.getMessage());
                        }
                    }

                    // Only delegates to RequestCallback, which handles the error with the shared
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void deleteDevice(String nodeId, String projectId, boolean isShow, boolean isCancell) {
        // Sends the ticket, nodeId and projectId to the controller delete request, in that order.
        ServerUtils.getCommonApi()
                .deleteDevice(SharesPreferencesConfig.getUserBean().getUserTicket(), nodeId, projectId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(IOTSuccessBean model) {
                        super.onNext(model);
                        if ("200".equals(model.getCode())) {
                            // The view is only told that the delete succeeded and then reloads the
                            // list itself.
                            getView().deleteDeviceResult();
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
    public void deleteCameraDevice(String nodeId, String projectId, boolean isShow, boolean isCancell) {
        // Same as deleteDevice but calls the camera delete endpoint; both share deleteDeviceResult
        // on success.
        ServerUtils.getCommonApi()
                .deleteCameraDevice(SharesPreferencesConfig.getUserBean().getUserTicket(), nodeId, projectId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(context, RxErrorHandler.getInstance(), isShow, isCancell) {
                    @Override
                    public void onNext(IOTSuccessBean model) {
                        super.onNext(model);
                        if ("200".equals(model.getCode())) {
                            // A successful camera delete follows the same path as a controller
                            // delete, so the fragment reloads the list either way.
                            getView().deleteDeviceResult();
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

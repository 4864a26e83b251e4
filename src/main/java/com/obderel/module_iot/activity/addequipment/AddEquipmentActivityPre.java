/*
 * Runs the network calls behind the add/edit device screen: fetching codes, the user's farm list,
 * and creating or updating sensor and camera devices. Every method builds the same chain. It calls
 * the common API with the stored user ticket plus its arguments, retries through
 * RetryWithDelay(3,2), composes RxUtils' lifecycle binding to the current view and its scheduler
 * transformer, then subscribes a RequestCallback built from the held context and the two dialog
 * flags. A response whose code is the string "200" is handed to a matching view callback; any
 * other code shows the server's message as a toast.
 */
package com.obderel.module_iot.activity.addequipment;

import android.content.Context;

import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.iotbean.GetCodeBean;
import com.obderel.lib_common.iotbean.IOTSuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 添加/修改设备
 */
public class AddEquipmentActivityPre extends AddEquipmentActivityCon.Presenter {
    /**
     * Held only to build each RequestCallback, which receives it together with the progress-dialog
     * and cancel flags.
     */
    private Context context;

    public AddEquipmentActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getCode(boolean isShowProgressDialog, boolean isCancel) {
        // The ticket is read from the stored user bean on every call, so a user must already be
        // saved in SharesPreferencesConfig before any request in this class runs.
        ServerUtils.getCommonApi().getCode(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<GetCodeBean>bindToLifecycle(getView()))
                .compose(RxUtils.<GetCodeBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<GetCodeBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(GetCodeBean bean) {
                        // The base callback's onNext runs before the code check, so its handling
                        // happens whether or not the server reported success.
                        super.onNext(bean);
                        // Comparing from the literal means a null code falls into the toast branch
                        // instead of throwing; a code such as "0200" would also count as failure.
                        if ("200".equals(bean.getCode())) {
                            // getView() is read when the response arrives, so the view must still
                            // be attached at that moment.
                            getView().getCodeResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base callback and its RxErrorHandler; the view
                        // gets no result callback on failure.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getCameraCode(boolean isShowProgressDialog, boolean isCancel) {
        // Same chain as getCode, but against the camera code endpoint.
        ServerUtils.getCommonApi().getCameraCode(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<GetCodeBean>bindToLifecycle(getView()))
                .compose(RxUtils.<GetCodeBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<GetCodeBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(GetCodeBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // Delivers to the same getCodeResult as getCode, so the view cannot
                            // tell from the callback alone which of the two requests answered.
                            getView().getCodeResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getUserAuthList(boolean isShowProgressDialog, boolean isCancel) {
        ServerUtils.getCommonApi().getUserAuthList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<UserAuthListBean>bindToLifecycle(getView()))
                .compose(RxUtils.<UserAuthListBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<UserAuthListBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(UserAuthListBean bean) {
                        super.onNext(bean);
                        // Unlike the other responses in this class, this bean reports its failure
                        // text through getMsg rather than getMessage.
                        if ("200".equals(bean.getCode())) {
                            // Only the farm list inside the data is passed on, not the whole data
                            // object.
                            getView().getUserAuthListResult(bean.getData().getFarm_list());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void createDevice(String sn_number, String appsecret, String device_name, String farm_id, String deputy_farm_id, String batch_id, String pen, String floor_id, String position, String camera_id, String device_version, String device_type, String alarm_far, String alarm_min, String alarm_max, String calibration_ph, String calibration_arf, String calibration_temp, boolean isShowProgressDialog, boolean isCancel) {
        // Arguments go to the API by position after the ticket, in exactly this order; swapping
        // two String parameters still compiles but sends values under the wrong fields. Nothing is
        // checked here, so empty or null fields reach the server as given.
        ServerUtils.getCommonApi().createDevice(SharesPreferencesConfig.getUserBean().getUserTicket(), sn_number, appsecret, device_name, farm_id, deputy_farm_id, batch_id, pen, floor_id, position, camera_id, device_version, device_type, alarm_far, alarm_min, alarm_max, calibration_ph, calibration_arf, calibration_temp)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<IOTSuccessBean>bindToLifecycle(getView()))
                .compose(RxUtils.<IOTSuccessBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(IOTSuccessBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // Success carries no payload; the view only learns that the device was
                            // created.
                            getView().createDeviceResult();
                        } else {
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void updateDevice(String id, String sn_number, String appsecret, String device_name, String farm_id, String deputy_farm_id, String batch_id, String pen, String floor_id, String position, String camera_id, String device_version, String device_type, String alarm_far, String alarm_min, String alarm_max, String calibration_ph, String calibration_arf, String calibration_temp, boolean isShowProgressDialog, boolean isCancel) {
        // Same field list as createDevice, with the device id inserted right after the ticket to
        // select which device is updated.
        ServerUtils.getCommonApi().updateDevice(SharesPreferencesConfig.getUserBean().getUserTicket(), id, sn_number, appsecret, device_name, farm_id, deputy_farm_id, batch_id, pen, floor_id, position, camera_id, device_version, device_type, alarm_far, alarm_min, alarm_max, calibration_ph, calibration_arf, calibration_temp)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<IOTSuccessBean>bindToLifecycle(getView()))
                .compose(RxUtils.<IOTSuccessBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(IOTSuccessBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            getView().updateDeviceResult();
                        } else {
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void createCameraDevice(String camera_id, String device_name, String position, String appsecret, String device_version, String batch_id, String farm_id, String floor_id, boolean isShowProgressDialog, boolean isCancel) {
        // Camera devices send a smaller field set, in a different order from createDevice:
        // camera_id, name, position, appsecret, version, batch, farm, floor.
        ServerUtils.getCommonApi().createCameraDevice(SharesPreferencesConfig.getUserBean().getUserTicket(),camera_id,device_name,position,appsecret,device_version,batch_id,farm_id,floor_id)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<IOTSuccessBean>bindToLifecycle(getView()))
                .compose(RxUtils.<IOTSuccessBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(IOTSuccessBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // As with the sensor device, success is signalled without any returned
                            // data.
                            getView().createCameraDeviceResult();
                        } else {
                            ToastUtil.initToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void updateCameraDevice(String id, String camera_id, String device_name, String position, String appsecret, String device_version, String batch_id, String farm_id, String floor_id, boolean isShowProgressDialog, boolean isCancel) {
        // Mirrors createCameraDevice, with the id placed right after the ticket.
        ServerUtils.getCommonApi().updateCameraDevice(SharesPreferencesConfig.getUserBean().getUserTicket(),id,camera_id,device_name,position,appsecret,device_version,batch_id,farm_id,floor_id)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<IOTSuccessBean>bindToLifecycle(getView()))
                .compose(RxUtils.<IOTSuccessBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<IOTSuccessBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(IOTSuccessBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            getView().updateCameraDeviceResult();
                        } else {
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

/*
 * Fetches a batch's camera recordings with the shared chain of retry, lifecycle binding and
 * scheduler transformer. On code "200" it passes the data section to the view; otherwise it shows
 * the server message as a toast.
 */
package com.obderel.module_iot.activity.lookcamera;

import android.content.Context;

import com.obderel.lib_common.bean.iot.CameraVideoListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 查看设备Pre
 */
public class LookCameraActivityPre extends LookCameraActivityCon.Presenter {
    private Context context;

    public LookCameraActivityPre(Context context) {
        this.context = context;
    }
    @Override
    public void getCameraVideoList(String batch_id,boolean isShowProgressDialog, boolean isCancel) {
        // Unlike the device requests, this call sends only the batch id and no user ticket.
        ServerUtils.getCommonApi().getCameraVideoList(batch_id)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.<CameraVideoListBean>bindToLifecycle(getView()))
                .compose(RxUtils.<CameraVideoListBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<CameraVideoListBean>(context, RxErrorHandler.getInstance(),isShowProgressDialog,isCancel) {

                    @Override
                    public void onNext(CameraVideoListBean cameraVideoListBean) {
                        super.onNext(cameraVideoListBean);
                        // The whole response bean is logged before the code is checked, so failed
                        // responses are logged as well.
                        LogUtils.i("获取摄像头录像地址："+cameraVideoListBean);
                        // A null code lands in the toast branch, because the comparison starts
                        // from the literal.
                        if ("200".equals(cameraVideoListBean.getCode())) {
                            getView().getCameraVideoListResult(cameraVideoListBean.getData());
                        } else {
                            ToastUtil.initToast(cameraVideoListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

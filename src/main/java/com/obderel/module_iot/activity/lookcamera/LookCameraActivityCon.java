/*
 * Pairs the camera-recording view's result callback with the presenter method that fetches a
 * batch's video list and feeds it back through that callback.
 */
package com.obderel.module_iot.activity.lookcamera;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.iot.CameraVideoListBean;

/**
 * 查看设备列表
 */
public interface LookCameraActivityCon {

    interface View extends BaseViewImp {
        void getCameraVideoListResult(CameraVideoListBean.DataBean dataBean);

    }

    abstract class Presenter extends BasePresenter<LookCameraActivityCon.View> {
        public abstract void getCameraVideoList(String batch_id,boolean isShowProgressDialog, boolean isCancel);

    }
}

/*
 * Contract for the add/edit device screen. It pairs a View, which receives results, with an
 * abstract Presenter bound to that View through BasePresenter<View>. Presenter methods cover two
 * kinds of device, environment controllers and cameras: fetching codes, fetching the user's farms,
 * and creating or updating devices. Every Presenter method ends with the same two flags,
 * isShowProgressDialog and isCancel.
 */
package com.obderel.module_iot.activity.addequipment;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.breed.UserAuthListBean;
import com.obderel.lib_common.iotbean.GetCodeBean;

import java.util.List;

/**
 * 添加/修改设备
 */
public interface AddEquipmentActivityCon {

    interface View extends BaseViewImp {
        /**
         * Receives the farm list from the user authorisation data.
         */
        void getUserAuthListResult(List<UserAuthListBean.DataBean.FarmListBean> farm_list);

        void createDeviceResult();

        void updateDeviceResult();

        void createCameraDeviceResult();

        void updateCameraDeviceResult();

        void getCodeResult(GetCodeBean.DataBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCode(boolean isShowProgressDialog, boolean isCancel);//获取环控器编码

        public abstract void getCameraCode(boolean isShowProgressDialog, boolean isCancel);//获取摄像头编码

        public abstract void getUserAuthList(boolean isShowProgressDialog, boolean isCancel);//获取养殖场和栋舍

        /**
         * Every field is passed as a String in a fixed order, so swapping two arguments still
         * compiles and sends wrong values. Keep the order in step with the implementation.
         */
        public abstract void createDevice(String sn_number, String appsecret, String device_name, String farm_id, String deputy_farm_id, String batch_id, String pen, String floor_id, String position, String camera_id, String device_version, String device_type, String alarm_far, String alarm_min, String alarm_max, String calibration_ph, String calibration_arf, String calibration_temp, boolean isShowProgressDialog, boolean isCancel);//新增环控器

        /**
         * The parameters match createDevice, with the record id added in front.
         */
        public abstract void updateDevice(String id, String sn_number, String appsecret, String device_name, String farm_id, String deputy_farm_id, String batch_id, String pen, String floor_id, String position, String camera_id, String device_version, String device_type, String alarm_far, String alarm_min, String alarm_max, String calibration_ph, String calibration_arf, String calibration_temp, boolean isShowProgressDialog, boolean isCancel);//修改环控器

        public abstract void createCameraDevice(String camera_id, String device_name, String position, String appsecret, String device_version, String batch_id, String farm_id, String floor_id, boolean isShowProgressDialog, boolean isCancel);//新增摄像头

        /**
         * The parameters match createCameraDevice, with the record id added in front.
         */
        public abstract void updateCameraDevice(String id, String camera_id, String device_name, String position, String appsecret, String device_version, String batch_id, String farm_id, String floor_id, boolean isShowProgressDialog, boolean isCancel);//修改摄像头
    }
}

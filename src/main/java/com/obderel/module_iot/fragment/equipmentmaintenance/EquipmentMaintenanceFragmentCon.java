/*
 * Sets the contract for the device maintenance screen: fetch the device list, and delete a device
 * through either the controller or the camera request.
 */
package com.obderel.module_iot.fragment.equipmentmaintenance;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.iotbean.GetDeviceListBean;

import java.util.List;

public interface EquipmentMaintenanceFragmentCon {

    interface View extends BaseViewImp {
       void getDeviceListResult(List<GetDeviceListBean.DataBean> list);
        /**
         * Carries no data; success from both delete requests is reported here.
         */
        void deleteDeviceResult();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDeviceList(boolean isShow, boolean isCancell);//获取设备列表

        public abstract void deleteDevice(String node_id, String project_id, boolean isShow, boolean isCancell);//删除设备

        /**
         * Same arguments as deleteDevice, but for camera devices; the fragment picks between the
         * two by device type.
         */
        public abstract void deleteCameraDevice(String node_id, String project_id, boolean isShow, boolean isCancell);//删除摄像头设备

    }

}

/*
 * Wraps a response whose data is a list of farms, each holding a name and a list of batches; each
 * batch carries its name, a list of DeviceInfoBean entries and a list of ShadowListBean.ListBean
 * entries. Data flows down this tree: response, farm, batch, then the two per-batch lists.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class DeviceShadowInfoAndroidBean {

    private String code;
    /**
     * Unlike the single data object in the neighbouring wrappers, data here is a list, one
     * DataBean per farm.
     */
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String farm_name;
        private List<BatchInfoListBean> batchInfoList;

        public String getFarm_name() {
            return farm_name;
        }

        public void setFarm_name(String farm_name) {
            this.farm_name = farm_name;
        }

        public List<BatchInfoListBean> getBatchInfoList() {
            return batchInfoList;
        }

        public void setBatchInfoList(List<BatchInfoListBean> batchInfoList) {
            this.batchInfoList = batchInfoList;
        }

        public static class BatchInfoListBean {

            /**
             * Reuses DeviceInfoBean from this package, so each batch exposes the same header
             * fields and InfoBean rows.
             */
            private List<DeviceInfoBean> deviceInfoList;
            private String batch_name;
            /**
             * Shares its entry type with ShadowListBean rather than declaring its own, so a change
             * to that type changes this list too.
             */
            private List<ShadowListBean.ListBean> shadowList;

            public List<DeviceInfoBean> getDeviceInfoList() {
                return deviceInfoList;
            }

            public void setDeviceInfoList(List<DeviceInfoBean> deviceInfoList) {
                this.deviceInfoList = deviceInfoList;
            }

            public String getBatch_name() {
                return batch_name;
            }

            public void setBatch_name(String batch_name) {
                this.batch_name = batch_name;
            }

            public List<ShadowListBean.ListBean> getShadowList() {
                return shadowList;
            }

            public void setShadowList(List<ShadowListBean.ListBean> shadowList) {
                this.shadowList = shadowList;
            }
        }
    }
}

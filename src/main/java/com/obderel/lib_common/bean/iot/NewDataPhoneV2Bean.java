/*
 * Wraps a response whose data holds a list of key strings and a list of farms; each farm has a
 * name and batches, and each batch has a name and a list of shadow strings. Callers walk from
 * getData() to getFarmInfo(), then getBatchInfoList(), then getNewShadowList().
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class NewDataPhoneV2Bean {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * keyList and each batch's newShadowList are both plain string lists; nothing in this
         * class ties a position in one to a position in the other, so any such pairing is up to
         * the caller.
         */
        private List<String> keyList;
        private List<FarmInfoBean> farmInfo;

        public List<String> getKeyList() {
            return keyList;
        }

        public void setKeyList(List<String> keyList) {
            this.keyList = keyList;
        }

        public List<FarmInfoBean> getFarmInfo() {
            return farmInfo;
        }

        public void setFarmInfo(List<FarmInfoBean> farmInfo) {
            this.farmInfo = farmInfo;
        }

        public static class FarmInfoBean {

            /**
             * Null until set; callers must check before iterating batches.
             */
            private List<BatchInfoListBean> batchInfoList;
            private String farm_name;

            public List<BatchInfoListBean> getBatchInfoList() {
                return batchInfoList;
            }

            public void setBatchInfoList(List<BatchInfoListBean> batchInfoList) {
                this.batchInfoList = batchInfoList;
            }

            public String getFarm_name() {
                return farm_name;
            }

            public void setFarm_name(String farm_name) {
                this.farm_name = farm_name;
            }

            public static class BatchInfoListBean {

                private String batch_name;
                /**
                 * Entries are raw strings rather than typed beans, unlike the shadowList in
                 * DeviceShadowInfoAndroidBean, so any parsing happens outside.
                 */
                private List<String> newShadowList;

                public String getBatch_name() {
                    return batch_name;
                }

                public void setBatch_name(String batch_name) {
                    this.batch_name = batch_name;
                }

                public List<String> getNewShadowList() {
                    return newShadowList;
                }

                public void setNewShadowList(List<String> newShadowList) {
                    this.newShadowList = newShadowList;
                }
            }
        }
    }
}

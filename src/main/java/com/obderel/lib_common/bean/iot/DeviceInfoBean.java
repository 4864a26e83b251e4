/*
 * Describes one device entry: identifiers for batch and device, a type and a title, plus a list of
 * InfoBean rows that each hold a device label with an actual and a standard value. Callers read
 * the header fields, then walk getInfoList() row by row.
 */
package com.obderel.lib_common.bean.iot;

import java.util.List;

public class DeviceInfoBean {

    private String batch_id;
    private String type;
    private String device_id;
    private String title;
    /**
     * Null until setInfoList is called; the getter returns this same list, so callers must guard
     * against null before iterating.
     */
    private List<InfoBean> infoList;

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoBean> infoList) {
        this.infoList = infoList;
    }

    public static class InfoBean {

        private String device;
        /**
         * actual and standard are both strings; comparing them needs parsing outside this class.
         */
        private String actual;
        private String standard;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getActual() {
            return actual;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }
    }
}

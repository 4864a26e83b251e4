/*
 * Wraps a response whose data bundles reading histories for temperature, humidity, carbon dioxide,
 * ammonia and wind speed, plus a ShadowListBean. The humidity, carbon dioxide, ammonia and wind
 * speed beans each carry their own page count and list, so callers read each through its getter
 * and page it on its own.
 */
package com.obderel.lib_common.bean.iot;

public class ShadowHistoryBean {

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
         * Each of the six fields is null until its setter runs; one missing history does not
         * affect the others, so each getter needs its own null check.
         */
        private TemperatureInfoBean temperatureInfo;
        private HumidityInfoBean humidityInfo;
        private CarbonDioxideInfoBean carbonDioxideInfo;
        private AmmoniaInfoBean ammoniaInfo;
        private WindSpeedInfoBean windSpeedInfo;
        /**
         * Holds a whole ShadowListBean here, while DeviceShadowInfoAndroidBean holds just a list
         * of its ListBean entries.
         */
        private ShadowListBean shadowList;

        public TemperatureInfoBean getTemperatureInfo() {
            return temperatureInfo;
        }

        public void setTemperatureInfo(TemperatureInfoBean temperatureInfo) {
            this.temperatureInfo = temperatureInfo;
        }

        public HumidityInfoBean getHumidityInfo() {
            return humidityInfo;
        }

        public void setHumidityInfo(HumidityInfoBean humidityInfo) {
            this.humidityInfo = humidityInfo;
        }

        public CarbonDioxideInfoBean getCarbonDioxideInfo() {
            return carbonDioxideInfo;
        }

        public void setCarbonDioxideInfo(CarbonDioxideInfoBean carbonDioxideInfo) {
            this.carbonDioxideInfo = carbonDioxideInfo;
        }

        public AmmoniaInfoBean getAmmoniaInfo() {
            return ammoniaInfo;
        }

        public void setAmmoniaInfo(AmmoniaInfoBean ammoniaInfo) {
            this.ammoniaInfo = ammoniaInfo;
        }

        public WindSpeedInfoBean getWindSpeedInfo() {
            return windSpeedInfo;
        }

        public void setWindSpeedInfo(WindSpeedInfoBean windSpeedInfo) {
            this.windSpeedInfo = windSpeedInfo;
        }

        public ShadowListBean getShadowList() {
            return shadowList;
        }

        public void setShadowList(ShadowListBean shadowList) {
            this.shadowList = shadowList;
        }
    }
}

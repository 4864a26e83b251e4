/*
 * Holds one DataBean with latitude and longitude as Strings named lat and lon; they need parsing
 * to numbers before any numeric use, and a null data means no position was set.
 */
package com.obderel.lib_common.bean.supply;

public class GetLatLngBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}

// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (not served): a plain location value
// with the constructors, setters and getters that the first commit's com/baidu/location/indoor/g.java and
// o.java call.
package com.baidu.location;

/**
 * Only latitude and longitude can be read back here; the other values set below are kept without
 * getters, unlike Baidu's BDLocation, which also offers getters such as getLocType, getRadius,
 * getTime and getFloor.
 */
public class BDLocation {

    private int locType;
    private double latitude;
    private double longitude;
    private float direction;
    private String time;
    private String floor;
    private String buildingID;
    private String buildingName;
    private int parkAvailable;
    private boolean indoorLocMode;
    private float radius;
    private String fusionLocInfoKey;
    private double[] fusionLocInfo;
    private float speed;
    private String networkLocationType;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        direction = other.direction;
        time = other.time;
        floor = other.floor;
        buildingID = other.buildingID;
        buildingName = other.buildingName;
        parkAvailable = other.parkAvailable;
        indoorLocMode = other.indoorLocMode;
        radius = other.radius;
        fusionLocInfoKey = other.fusionLocInfoKey;
        fusionLocInfo = other.fusionLocInfo == null ? null : other.fusionLocInfo.clone();
        speed = other.speed;
        networkLocationType = other.networkLocationType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setParkAvailable(int parkAvailable) {
        this.parkAvailable = parkAvailable;
    }

    public void setIndoorLocMode(boolean indoorLocMode) {
        this.indoorLocMode = indoorLocMode;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setFusionLocInfo(String key, double[] info) {
        this.fusionLocInfoKey = key;
        this.fusionLocInfo = info == null ? null : info.clone();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setNetworkLocationType(String networkLocationType) {
        this.networkLocationType = networkLocationType;
    }
}

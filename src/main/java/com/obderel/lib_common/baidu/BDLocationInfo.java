/*
 * Keeps the latest device position in one static bean read through getBdLocationInfoBean.
 * bdMapLocation first stores the newest last-known fix from the enabled providers, then asks each
 * non-passive provider for updates at least 60 s and 100 m apart, delivered on the main thread to
 * one shared listener. Each fix sets the coordinates at once and starts a background thread that
 * fills province, city and district by reverse geocoding, so those fields can lag behind or stay
 * empty.
 */
package com.obderel.lib_common.baidu;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.obderel.lib_common.network.utils.ConstantUtils;
import com.obderel.lib_common.utils.LogUtils;

import java.util.List;
import java.util.Locale;

/**
 * 定位：向系统定位服务要位置，保存最近一次的经纬度和省市区（定位前均为 ""）
 */
public class BDLocationInfo {

    /**
     * Never replaced, so callers holding the bean see later updates; its fields are volatile
     * because a worker thread writes the address parts.
     */
    private static final BDLocationInfoBean mBean = new BDLocationInfoBean();

    /**
     * Static, so every registration uses the same listener object; only new fixes are acted on,
     * while status and provider changes are ignored.
     */
    private static final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Returns at once with whatever is stored; a request started here fills the bean later, so
     * this call can still return empty strings.
     */
    public static BDLocationInfoBean getBdLocationInfoBean() {
        // 还没有定位（例如启动时尚未授权）：再向系统要一次
        if (mBean.lat.isEmpty()) {
            bdMapLocation();
        }
        return mBean;
    }

    /**
     * 开始定位（没有定位权限时什么也不做，授权后再次调用即可）
     */
    public static void bdMapLocation() {
        // Needs ConstantUtils to hold the application context already, which BaseApplication sets
        // before calling this.
        Context context = ConstantUtils.getAPPContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            Location last = null;
            // Picks the most recent cached fix by timestamp so the bean has a value before any new
            // fix arrives; example: fixes at times 1000 and 5000 choose the one at 5000.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                setLocation(last);
            }
            // 同一个监听再次注册时只是替换原来的请求
            for (String provider : manager.getProviders(true)) {
                // The passive provider only relays fixes requested by others, so it is skipped.
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Updates go to the main looper, so onLocationChanged and setLocation run on
                    // the main thread.
                    manager.requestLocationUpdates(provider, 60 * 1000, 100, mListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // The first call that lacks permission throws, so the rest of this method is skipped
            // until it is called again after the grant.
            LogUtils.e("没有定位权限：" + e.getMessage());
        }
    }

    private static void setLocation(final Location location) {
        // Stored as decimal strings from String.valueOf; example: 30.5 becomes "30.5".
        mBean.lat = String.valueOf(location.getLatitude());
        mBean.lon = String.valueOf(location.getLongitude());
        // Without a geocoder service the address fields keep their earlier values.
        if (!Geocoder.isPresent()) {
            return;
        }
        // 逆地理编码可能访问网络，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Locale.CHINA asks for place names in Chinese; one result is enough.
                    List<Address> addresses = new Geocoder(ConstantUtils.getAPPContext(), Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // An empty or null result leaves the previous address in place.
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        // Null parts become "" so the getters never return null.
                        mBean.province = nonNull(address.getAdminArea());
                        mBean.city = nonNull(address.getLocality());
                        mBean.district = nonNull(address.getSubLocality());
                    }
                } catch (Exception e) {
                    LogUtils.e("逆地理编码失败：" + e.getMessage());
                }
            }
        }).start();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Each field is written separately, so a reader may see new coordinates together with the
     * address of an earlier fix.
     */
    public static class BDLocationInfoBean {
        private volatile String lat = "";
        private volatile String lon = "";
        private volatile String province = "";
        private volatile String city = "";
        private volatile String district = "";

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}

/*
 * Host stand-in: the device's geocoding service (android.location.Geocoder), which turns the place
 * that Robolectric's location service reports into an address. Robolectric's own Geocoder shadow
 * answers only on a Geocoder object the test holds, while the app (BDLocationInfo) makes its own;
 * this one gives any Geocoder the nearest of a few Chinese cities. Registered for every run in
 * src/test/resources/robolectric.properties.
 */
package com.obderel.host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {

    /** Province, city, district, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"北京市", "北京市", "东城区", 39.9042, 116.4074},
            {"山东省", "济南市", "历下区", 36.6512, 117.1201},
            {"河北省", "石家庄市", "长安区", 38.0428, 114.5149},
            {"河南省", "郑州市", "金水区", 34.7466, 113.6253},
            {"辽宁省", "沈阳市", "和平区", 41.8057, 123.4315},
            {"湖北省", "武汉市", "江岸区", 30.5928, 114.3055},
            {"江苏省", "南京市", "玄武区", 32.0603, 118.7969},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Object[] nearest = PLACES[0];
        for (Object[] place : PLACES) {
            if (distance(place, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = place;
            }
        }
        Address address = new Address(Locale.CHINA);
        address.setAdminArea((String) nearest[0]);
        address.setLocality((String) nearest[1]);
        address.setSubLocality((String) nearest[2]);
        address.setLatitude((Double) nearest[3]);
        address.setLongitude((Double) nearest[4]);
        List<Address> addresses = new ArrayList<>();
        if (maxResults > 0) {
            addresses.add(address);
        }
        return addresses;
    }

    private static double distance(Object[] place, double latitude, double longitude) {
        double dLat = (Double) place[3] - latitude, dLon = (Double) place[4] - longitude;
        return dLat * dLat + dLon * dLon;
    }
}

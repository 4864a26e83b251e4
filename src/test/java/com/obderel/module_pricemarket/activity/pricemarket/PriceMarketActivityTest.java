/*
 * Checks the price market's location handling and its three tabs. While location is denied, a tap
 * on the home page's price tile starts the market, which asks for fine location with
 * PermissionUtils' request code. After both permissions are granted and a Zhengzhou fix is set,
 * the market is reopened from the first key-area row of the same home page. It then carries tab 1,
 * and BDLocationInfo resolves the city and province. Tab clicks move the NoViewPager, and
 * assertSelected checks that only the matching header is highlighted.
 */
package com.obderel.module_pricemarket.activity.pricemarket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderel.djgj.activity.MainActivity;
import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.utils.camera.PermissionUtils;
import com.obderel.lib_common.view.NoViewPager;
import com.obderel.module_pricemarket.PriceMarketTestCase;
import com.obderel.module_pricemarket.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class PriceMarketActivityTest extends PriceMarketTestCase {

    /**
     * Both location permissions, so one array serves first to deny and later to grant them.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void asksForTheLocationAndKeepsTheTabsInStepWithThePages() {
        Application app = RuntimeEnvironment.getApplication();
        // Denied before the home page opens, so the market started by the next tap finds no
        // location permission and has to ask for it.
        shadowOf(app).denyPermissions(LOCATION);
        MainActivity home = openHome();
        tap(home.findViewById(com.obderel.djgj.R.id.jiage_rl));
        // startNext takes the market the tap launched, and the shadow gives its last permission
        // request. Although two permissions were denied, the request holds only fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(startNext(PriceMarketActivity.class)).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        assertEquals(PermissionUtils.REQUEST_CODE_PERMISSIONS, asked.requestCode);

        // allowed, on a device in Zhengzhou
        shadowOf(app).grantPermissions(LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The same home page is reused. row=true taps the first key-area price row, which starts
        // the market with the tab extra set to 1.
        PriceMarketActivity market = openMarket(home, true);
        assertEquals(1, market.getIntent().getIntExtra("tab", 0));
        // The city arrives after the market reads the last known fix, so the test waits for it
        // before checking the province.
        idleUntil(() -> "郑州市".equals(BDLocationInfo.getBdLocationInfoBean().getCity()));
        assertEquals("河南省", BDLocationInfo.getBdLocationInfoBean().getProvince());

        // Opening on tab 1 shows in two places: the pager position and the trend header's styling.
        NoViewPager pager = market.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertSelected(market, R.id.trend_ll);
        market.findViewById(R.id.cull_chick_ll).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(market, R.id.cull_chick_ll);
        market.findViewById(R.id.egg_ll).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertSelected(market, R.id.egg_ll);
        // The corn and bean-pulp headers stay hidden, so three headers remain for pages 0 to 2.
        assertEquals(View.GONE, market.findViewById(R.id.corn_ll).getVisibility());
        assertEquals(View.GONE, market.findViewById(R.id.bean_pulp_ll).getVisibility());
    }

    /** The tab is green with its indicator shown; the other two are black without. */
    private static void assertSelected(PriceMarketActivity market, int selected) {
        // For each tab, child 0 is the label whose colour is checked and child 1 is the indicator.
        // For example, with cull_chick_ll selected, its label must be #19AF00 with the indicator
        // VISIBLE. Egg and trend must be #333333, with indicators INVISIBLE rather than GONE.
        for (int id : new int[]{R.id.egg_ll, R.id.trend_ll, R.id.cull_chick_ll}) {
            LinearLayout tab = market.findViewById(id);
            boolean on = id == selected;
            assertEquals(Color.parseColor(on ? "#19AF00" : "#333333"), ((TextView) tab.getChildAt(0)).getCurrentTextColor());
            assertEquals(on ? View.VISIBLE : View.INVISIBLE, tab.getChildAt(1).getVisibility());
        }
    }
}

package com.obderel.module_pricemarket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.module_pricemarket.activity.pricemarket.PriceMarketActivity;
import com.obderel.module_pricemarket.activity.searchprice.SearchPriceActivity;
import com.obderel.testing.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The price market opened as the home page opens it, by a signed-in user whose device is in Jinan. */
public abstract class PriceMarketTestCase extends AppTestCase {

    @Before
    public void signInInJinan() {
        signIn("13800000011");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.66);
        here.setLongitude(117.0);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The home page's price row (tab 1) or price tile (no tab); waits for both price lists. */
    protected static PriceMarketActivity openMarket(Integer tab) {
        Postcard postcard = ARouter.getInstance().build("/pricemarket/PriceMarketActivity");
        if (tab != null) {
            postcard.withInt("tab", tab);
        }
        postcard.navigation();
        PriceMarketActivity market = startNext(PriceMarketActivity.class);
        idleUntil(() -> !texts(page(market, 0), R.id.area_tv).isEmpty() && !texts(page(market, 2), R.id.area_tv).isEmpty());
        return market;
    }

    /** The view of page 0 (egg prices), 1 (trend) or 2 (cull-chicken prices). */
    protected static View page(PriceMarketActivity market, int index) {
        ViewPager pager = market.findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The views with the id under root, in screen order. */
    protected static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Android hands the closed search screen's answer to the screen that opened it. */
    protected static void answer(Activity opener, SearchPriceActivity search) {
        assertTrue(search.isFinishing());
        shadowOf(opener).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }
}

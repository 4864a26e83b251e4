package com.obderel.module_pricemarket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.module_pricemarket.activity.pricemarket.PriceMarketActivity;
import com.obderel.module_pricemarket.activity.searchprice.SearchPriceActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The price market opened as the home page opens it, by a signed-in user whose device is in Jinan. */
public abstract class PriceMarketTestCase extends HomeTestCase {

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

    /** The app started, then the home page's key-area price row (row: it opens tab 1) or price tile; waits for both price lists. */
    protected static PriceMarketActivity openMarket(boolean row) {
        return openMarket(openHome(), row);
    }

    protected static PriceMarketActivity openMarket(MainActivity home, boolean row) {
        RecyclerView prices = home.findViewById(com.obderel.djgj.R.id.price_rv);
        tap(row ? prices.getChildAt(0).findViewById(com.obderel.djgj.R.id.item_home_price_ll) : home.findViewById(com.obderel.djgj.R.id.jiage_rl));
        PriceMarketActivity market = startNext(PriceMarketActivity.class);
        idleUntil(() -> !texts(page(market, 0), R.id.area_tv).isEmpty() && !texts(page(market, 2), R.id.area_tv).isEmpty());
        allowFastClick();   // the test's next click comes as a user's, not within 600 ms of the tap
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

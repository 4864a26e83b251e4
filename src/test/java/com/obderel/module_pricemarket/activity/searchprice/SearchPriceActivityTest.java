/*
 * Exercises the price search opened from the egg page. The header shows the located province and
 * city, and the province list is sorted A–Z with letter catalogs and a side bar. A keyword search
 * lists matching areas. Picking one returns result code 1001, which answer hands to the market so
 * the egg list narrows to that area. On the next visit, the pick appears as a common search. The
 * test waits for BDLocationInfo's city before opening search, so the header's location text is
 * ready.
 */
package com.obderel.module_pricemarket.activity.searchprice;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.module_pricemarket.PriceMarketTestCase;
import com.obderel.module_pricemarket.R;
import com.obderel.module_pricemarket.activity.pricemarket.PriceMarketActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchPriceActivityTest extends PriceMarketTestCase {

    @Test
    public void offersTheUsersCityTheProvincesAToZAndASearchWhosePickFiltersThePrices() throws Exception {
        PriceMarketActivity market = openMarket(false);
        idleUntil(() -> "济南市".equals(BDLocationInfo.getBdLocationInfoBean().getCity()));
        View egg = page(market, 0);
        egg.findViewById(R.id.search_rl).performClick();
        SearchPriceActivity search = startNext(SearchPriceActivity.class);
        assertEquals("您所在的城市： 山东省,济南市", ((TextView) search.findViewById(R.id.address_tv)).getText().toString());
        assertEquals("nothing searched yet", View.GONE, search.findViewById(R.id.commonly_ll).getVisibility());

        ListView provinces = search.findViewById(R.id.country_lvcountry);
        idleUntil(() -> provinces.getChildCount() > 0);
        // A catalog letter is visible only on the first province of its letter group. 安徽 shows A,
        // 广东 shows G and 河北 shows H, while 河南 shares H and hides its letter (index 3, GONE).
        assertEquals(asList("安徽", "广东", "河北", "河南"), texts(provinces, R.id.title_tv).subList(0, 4));
        assertEquals(asList("A", "G", "H"), visibleTexts(provinces, R.id.catalog).subList(0, 3));
        assertEquals(View.GONE, views(provinces, R.id.catalog).get(3).getVisibility());
        View bar = search.findViewById(R.id.sidrbar);
        // The touch lands at 18.5/27 of the bar's height. The looper must then idle before the
        // letter dialog and the list's jump to its final row take effect.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S", ((TextView) search.findViewById(R.id.dialog)).getText().toString());
        assertEquals("四川, the last", provinces.getCount() - 1, provinces.getLastVisiblePosition());

        // A keyword with no match shows null_rl instead of a result list.
        find(search, "北京");
        idleUntil(() -> search.findViewById(R.id.null_rl).getVisibility() == View.VISIBLE);
        find(search, "南");
        ListView found = search.findViewById(R.id.provice_listview);
        idleUntil(() -> found.getChildCount() == 4);
        // Matches include provinces and cities alike, in this order.
        assertEquals(asList("河南", "湖南", "济南", "南京"), texts(found, R.id.address_tv));
        allowFastClick();
        // Position 3 is 南京. Clicking it finishes the search with result code 1001.
        found.performItemClick(found.getChildAt(3), 3, 3);
        assertEquals(1001, shadowOf(search).getResultCode());
        answer(market, search);
        // After the result reaches the market, the egg page reloads with a single row: 南京 under
        // 江苏.
        idleUntil(() -> texts(egg, R.id.area_tv).equals(singletonList("江苏")));
        assertEquals(singletonList("南京"), texts(egg, R.id.addr_tv));

        // the picked area is now a common search
        egg.findViewById(R.id.search_rl).performClick();
        SearchPriceActivity again = startNext(SearchPriceActivity.class);
        // commonly_ll becomes visible only after loading, because an earlier pick now exists.
        idleUntil(() -> again.findViewById(R.id.commonly_ll).getVisibility() == View.VISIBLE);
        ViewGroup tags = again.findViewById(R.id.commonly_used_city_layout);
        assertEquals("南京", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    /**
     * Types the keyword and taps the search button. allowFastClick keeps this click from being
     * treated as too close to the previous one.
     */
    private static void find(SearchPriceActivity search, String text) throws Exception {
        ((TextView) search.findViewById(R.id.search_edit)).setText(text);
        allowFastClick();
        search.findViewById(R.id.right_layout).performClick();
    }

    /**
     * Like texts, but it skips labels that are not VISIBLE, so only the letters heading a group
     * are counted.
     */
    private static List<String> visibleTexts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            if (view.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}

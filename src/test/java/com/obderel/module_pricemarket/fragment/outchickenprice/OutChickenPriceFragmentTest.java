/*
 * Checks the cull-chicken page. First come its provinces and cities with today/yesterday prices.
 * Then comes its search, whose province list holds just the six provinces shown, sorted A–Z.
 * Clicking a province returns result code 1002. Delivering that to the market narrows the page to
 * the picked province.
 */
package com.obderel.module_pricemarket.fragment.outchickenprice;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.obderel.module_pricemarket.PriceMarketTestCase;
import com.obderel.module_pricemarket.R;
import com.obderel.module_pricemarket.activity.pricemarket.PriceMarketActivity;
import com.obderel.module_pricemarket.activity.searchprice.SearchPriceActivity;

import org.junit.Test;

public class OutChickenPriceFragmentTest extends PriceMarketTestCase {

    @Test
    public void listsCullChickenPricesAndNarrowsThemToAPickedProvince() {
        PriceMarketActivity market = openMarket(false);
        // The page is switched to tab 2 before reading it; its list was already loaded while
        // openMarket waited.
        market.findViewById(R.id.cull_chick_ll).performClick();
        View cull = page(market, 2);
        assertEquals(asList("山东", "河北", "河南", "辽宁", "湖北", "江苏"), texts(cull, R.id.area_tv));
        assertEquals(asList("济南", "临沂", "邯郸", "南阳", "大连", "荆门", "徐州"), texts(cull, R.id.addr_tv));
        assertEquals("红鸡", texts(cull, R.id.size_tv).get(0));
        assertEquals("5.60/5.50", texts(cull, R.id.today_or_yesterday_price_tv).get(0));

        // the A–Z list of the provinces with cull-chicken prices
        cull.findViewById(R.id.search_rl).performClick();
        SearchPriceActivity search = startNext(SearchPriceActivity.class);
        ListView provinces = search.findViewById(R.id.country_lvcountry);
        idleUntil(() -> provinces.getChildCount() == 6);
        assertEquals(asList("河北", "河南", "湖北", "江苏", "辽宁", "山东"), texts(provinces, R.id.title_tv));
        // Index 3 is 江苏. A click on the province title itself ends the search.
        views(provinces, R.id.title_tv).get(3).performClick();
        assertEquals(1002, shadowOf(search).getResultCode());

        answer(market, search);
        idleUntil(() -> texts(cull, R.id.area_tv).equals(singletonList("江苏")));
        // Only 江苏's city, 徐州, remains.
        assertEquals(singletonList("徐州"), texts(cull, R.id.addr_tv));
    }
}

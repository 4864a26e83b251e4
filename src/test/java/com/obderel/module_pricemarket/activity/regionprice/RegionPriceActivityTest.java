/*
 * Follows the egg-price list into one area's trend chart, then moves that chart to another area
 * through search. The 郑州 row of the egg page opens RegionPriceActivity, and both its title and its
 * WebView URL carry the area. The search icon in the title bar opens SearchPriceActivity. The pick
 * is delivered back with answer, after which the title changes and the chart loads again for the
 * new area.
 */
package com.obderel.module_pricemarket.activity.regionprice;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obderel.module_pricemarket.PriceMarketTestCase;
import com.obderel.module_pricemarket.R;
import com.obderel.module_pricemarket.activity.searchprice.SearchPriceActivity;

import org.junit.Test;

public class RegionPriceActivityTest extends PriceMarketTestCase {

    /**
     * Fixed front of the chart URL. The area is appended percent-encoded, followed by &model=1.
     */
    private static final String CHART = "http://api.price.example//trend?type=month&area=";

    @Test
    public void showsTheAreasChartAndTheTitleSearchMovesItToAnotherArea() throws Exception {
        View egg = page(openMarket(false), 0);
        // Rows and their address labels are collected in the same screen order. The index of the
        // 郑州 label therefore picks that row's clickable layout.
        views(egg, R.id.item_home_price_ll).get(texts(egg, R.id.addr_tv).indexOf("郑州")).performClick();
        RegionPriceActivity region = startNext(RegionPriceActivity.class);
        TextView title = region.findViewById(R.id.title);
        WebView chart = region.findViewById(R.id.webview);
        assertEquals("河南郑州蛋价走势图", title.getText().toString());
        assertEquals(CHART + "%E9%83%91%E5%B7%9E&model=1", shadowOf(chart).getLastLoadedUrl());

        // the search for another area: no province list here, areas only
        region.findViewById(R.id.right_img).performClick();
        SearchPriceActivity search = startNext(SearchPriceActivity.class);
        assertEquals(View.GONE, search.findViewById(R.id.frame_layout).getVisibility());
        ((TextView) search.findViewById(R.id.search_edit)).setText("州");
        allowFastClick();
        search.findViewById(R.id.right_layout).performClick();
        ListView found = search.findViewById(R.id.provice_listview);
        idleUntil(() -> found.getChildCount() == 2);
        assertEquals(asList("郑州", "广州"), texts(found, R.id.address_tv));
        allowFastClick();
        // Position 1 is 广州, the second of the two matches. Clicking it finishes the search with
        // result code 1003.
        found.performItemClick(found.getChildAt(1), 1, 1);
        assertEquals(1003, shadowOf(search).getResultCode());

        // Once the result is delivered, the title no longer has the province prefix shown for 郑州
        // and names only the picked area.
        answer(region, search);
        assertEquals("广州蛋价走势图", title.getText().toString());
        assertEquals(CHART + "%E5%B9%BF%E5%B7%9E&model=1", shadowOf(chart).getLastLoadedUrl());
    }
}

/*
 * Tests the egg-price page of the market. It covers today's list by province, paging through
 * SmartRefreshLayout's load-more and refresh, and the day-over-day spread with its sign and
 * colour. It also covers the empty view for a date with no prices. The date picker is reached
 * through select_date_tv, and settle lets a pull's animation time pass before waiting on the list.
 */
package com.obderel.module_pricemarket.fragment.eggprice;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obderel.module_pricemarket.PriceMarketTestCase;
import com.obderel.module_pricemarket.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

public class EggPriceFragmentTest extends PriceMarketTestCase {

    @Test
    public void listsTodaysPricesByProvincePageByPage() {
        View egg = page(openMarket(false), 0);
        assertTrue(((TextView) egg.findViewById(R.id.select_date_tv)).getText().toString().startsWith("今天"));
        // The first page has six provinces but seven cities, so at least one province label covers
        // two city rows.
        assertEquals(asList("山东", "河北", "河南", "辽宁", "湖北", "江苏"), texts(egg, R.id.area_tv));
        assertEquals(asList("济南", "青岛", "石家庄", "郑州", "沈阳", "武汉", "南京"), texts(egg, R.id.addr_tv));
        assertEquals("红蛋", texts(egg, R.id.size_tv).get(0));
        // The price text is today's price, a slash, then yesterday's: 3.62 against 3.55 for the
        // first row.
        assertEquals("3.62/3.55", texts(egg, R.id.today_or_yesterday_price_tv).get(0));

        SmartRefreshLayout refresh = egg.findViewById(R.id.smart_refresh_layout);
        // The second page brings the list to ten provinces. After that, a further load-more is not
        // started.
        assertTrue(refresh.autoLoadMore());
        settle(() -> texts(egg, R.id.area_tv).size() == 10);
        assertEquals(asList("安徽", "湖南", "广东", "四川"), texts(egg, R.id.area_tv).subList(6, 10));
        assertFalse("the last page is in", refresh.autoLoadMore());

        // A refresh drops the second page and returns to the first page's six provinces.
        refresh.autoRefresh();
        settle(() -> texts(egg, R.id.area_tv).size() == 6);
    }

    @Test
    public void theSpreadIsSignedAndColouredByTheDayBefore() {
        View egg = page(openMarket(false), 0);
        // The spread is today minus yesterday. For 济南, 3.62 − 3.55 = +0.07, shown in red. No
        // change reads ±0.00 in grey, and a fall is shown in green.
        assertTrend(egg, "济南", "+0.07", "#FF0000");
        assertTrend(egg, "石家庄", "±0.00", "#A8A8A8");
        assertTrend(egg, "郑州", "-0.07", "#19AF00");
    }

    @Test
    public void aDateWithNoPricesShowsTheEmptyView() {
        View egg = page(openMarket(false), 0);
        egg.findViewById(R.id.select_date_tv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow has no prices. DatePicker months are zero-based, hence the minus one.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        idleUntil(() -> egg.findViewById(R.id.null_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, egg.findViewById(R.id.area_lv).getVisibility());
        // A date other than today is shown as MM/DD instead of 今天.
        assertTrue(((TextView) egg.findViewById(R.id.select_date_tv)).getText().toString()
                .startsWith(String.format("%02d/%02d", tomorrow.getMonthValue(), tomorrow.getDayOfMonth())));
    }

    /** The pull animation runs its course, then the answer comes. */
    private static void settle(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(condition);
    }

    private static void assertTrend(View page, String area, String text, String colour) {
        // The trend label at the same screen index as the city's address label belongs to that
        // city's row.
        TextView trend = (TextView) views(page, R.id.trend_tv).get(texts(page, R.id.addr_tv).indexOf(area));
        assertEquals(text, trend.getText().toString());
        assertEquals(Color.parseColor(colour), trend.getCurrentTextColor());
    }
}

/*
 * Checks three report screens against data posted directly through the breed API: a computed daily
 * report, the index-chart web page, and the batch life-cycle card after a transfer. blockingFirst
 * makes each post finish before the screen that reads it is opened.
 */
package com.obderel.breed.activity.statement_analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.obderel.breed.RecordTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.statement_analysis.production_daily_report.ProductionDailyReportDetailActivity;
import com.obderel.breed.activity.statement_analysis.production_daily_report.ProductionDailyReportListActivity;
import com.obderel.lib_common.network.net.ServerUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

public class ReportsTest extends RecordTestCase {

    @Test
    public void dailyReportIsComputedFromTheRecords() throws Exception {
        enter("13900000010", LAYING);
        String today = LocalDate.now().toString();
        // Posts one day report for DS2407 with 12060 birds and 10000 qualified, 50 yolk, 100
        // second-grade and 30 broken eggs.
        ServerUtils.getBreedApi().addDayform("5", "51", "11", today, "RB1", "502", "李秀梅",
                "[{\"batch_num\":\"DS2407\",\"day_old\":\"201\",\"in_num\":\"12060\",\"death_num\":\"3\",\"eliminate_num\":\"1\","
                        + "\"butcher_num\":\"0\",\"consumption\":\"1350\",\"qualified\":\"10000\",\"yolks\":\"50\",\"second\":\"100\","
                        + "\"broken\":\"30\",\"weight\":\"640\",\"dwater\":\"2500\"}]").blockingFirst();
        ActivityController<ProductionDailyReportListActivity> list = fromMenu(null, "生产日报表", ProductionDailyReportListActivity.class);
        ProductionDailyReportDetailActivity detail = openRow(list, ProductionDailyReportDetailActivity.class, "：DS2407");
        // The one posted report must give exactly one row in the report list.
        assertEquals(1, ((RecyclerView) list.get().findViewById(R.id.report_recyclerview)).getAdapter().getItemCount());
        // 10180 is 10000 + 50 + 100 + 30, and 84.41 is 10180 / 12060 as a percentage rounded to
        // two places.
        assertEquals("10180", text(detail, R.id.egg_num_inputView));
        assertEquals("84.41", text(detail, R.id.s_egg_lv_inputView));
        assertEquals("1950", text(detail, R.id.b_weight_inputView));
    }

    @Test
    public void indexChartsFollowTheTabs() throws Exception {
        enter("13900000011", LAYING);
        IndexAnalysisActivity charts = fromMenu(null, "指标分析", IndexAnalysisActivity.class).get();
        WebView web = charts.findViewById(R.id.webview);
        // The chart URL for the first tab carries farm 5, batch 11 and type 1.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("farm_id=5&batch_id=11&type=1"));
        TabLayout tabs = charts.findViewById(R.id.tabs);
        // Selecting tab index 2, the third tab, must load the page again with type=3.
        tabs.getTabAt(2).select();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("type=3"));
    }

    @Test
    public void batchCardAfterATransfer() throws Exception {
        enter("13900000012", LAYING);
        // Posts a 2000-bird transfer out of DS2407 into batch 12.
        ServerUtils.getBreedApi().addTurnChtInfo(LocalDate.now().toString(), "ZQ1", "DS2407", "1", "201", "", "2", "2",
                "11", "5", "51", "12", "2000", "", "[{\"out_batch_num\":\"DS2407\",\"out_num\":\"2000\"}]").blockingFirst();
        BatchWholeActivity card = fromMenu(null, "批次全周期", BatchWholeActivity.class).get();
        // Waits until the card shows its variety name, a sign its data has arrived, before reading
        // the other fields.
        idleUntil(() -> "海兰褐".equals(text(card, R.id.varieties_name_tv)));
        // 10060 is 12060 less the 2000 transferred. The batch has not left, so its exit time reads
        // 未出栏.
        assertEquals("10060", text(card, R.id.in_num_tv));
        assertEquals("DS2407(2号舍)", text(card, R.id.turn_batch_tv));
        assertEquals("未出栏", text(card, R.id.out_time_tv));
    }
}

/*
 * Tests the IoT home's data overview tab with two controllers and a camera bound. It checks the
 * online share, the alarm count and list, the per-farm batch columns and the temperature chart's
 * url. The second test loads a second page of alarms and then lets the page's own timed refresh
 * run. It checks that the list is rebuilt from page one rather than added to. Both use idleUntil
 * because the page fills its parts from separate requests.
 */
package com.obderel.module_iot.fragment.dataoverview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.obderel.module_iot.IotTestCase;
import com.obderel.module_iot.R;
import com.obderel.module_iot.activity.IOTMainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class DataOverviewFragmentTest extends IotTestCase {

    @Test
    public void showsCountsLatestReadingsPerBatchChartAndAlarms() throws Exception {
        paidUser();
        bind("1", "HK20190001", "1号舍环控", "11");
        bind("1", "HK20190002", "育雏棚环控", "13");
        bind("0", "SX20190001", "1号舍东", "11");
        IOTMainActivity activity = openIot();
        RecyclerView alarms = activity.findViewById(R.id.alarm_record_recyclerview);
        RecyclerView columns = activity.findViewById(R.id.device_info_recycler_view);
        // the page's three calls: alarms, device counts, latest readings
        idleUntil(() -> alarms.getChildCount() == 10 && !text(activity, R.id.content_tv).isEmpty() && columns.getChildCount() > 0);

        // two of three devices online; 12 + 1 alarms of the two controllers' machines
        assertEquals("67%", text(activity, R.id.value_tv));
        // 2 of 3 is 66.7%, shown above rounded to 67%; this line gives both counts.
        assertEquals("2(正常设备)/3(绑定设备)", text(activity, R.id.content_tv));
        // 13 is the total, although the list holds only its first page of 10 rows.
        assertEquals("13", text(activity, R.id.warning_num_tv));
        assertEquals("高温报警", text(alarms.getChildAt(0), R.id.target_value_tv));
        assertEquals("1号舍", text(alarms.getChildAt(0), R.id.batch_tv));

        // farm tabs; a column per batch of the chosen farm: the latest reading, "--" where no controller is
        TabLayout farms = activity.findViewById(R.id.farm_tablayout);
        assertEquals("兴旺蛋鸡场", text(farms.getTabAt(0).getCustomView(), R.id.tab_farm_tv));
        // Farm 5 has batches 11 and 12; only 11 has a controller and a camera, so column 1 shows
        // "无" and no reading.
        assertEquals(2, columns.getChildCount());
        assertEquals("1号舍", text(columns.getChildAt(0), R.id.batch_tv));
        assertEquals("查看监控", text(columns.getChildAt(0), R.id.camera_tv));
        assertEquals("27.4", value(columns.getChildAt(0), 4));
        assertEquals("无", text(columns.getChildAt(1), R.id.camera_tv));
        assertEquals("--", value(columns.getChildAt(1), 4));
        // Row 4 of the label column names the value in row 4 of each batch column.
        assertEquals("平均室温(℃)", value(activity.findViewById(R.id.device_info_ll), 4));
        // Choosing farm 6 replaces the columns with its single batch 13.
        farms.getTabAt(1).select();
        idleUntil(() -> columns.getChildCount() == 1);
        assertEquals("育雏1号棚", text(columns.getChildAt(0), R.id.batch_tv));
        assertEquals("32", value(columns.getChildAt(0), 0));

        // The chart section defaults to the first farm's first batch, and the chart url carries
        // batch_id 11.
        assertEquals("兴旺蛋鸡场/1号舍", text(activity, R.id.chicken_batch_tv));
        assertEquals("https://api.chart.example/tem?batch_id=11&hour=6&show=1&type=1",
                shadowOf((WebView) activity.findViewById(R.id.temp_webview)).getLastLoadedUrl());
    }

    @Test
    public void refreshAfterLoadMoreShowsEachAlarmOnce() throws Exception {
        paidUser();
        bind("1", "HK20190001", "1号舍环控", "11");
        bind("1", "HK20190002", "育雏棚环控", "13");
        IOTMainActivity activity = openIot();
        RecyclerView alarms = activity.findViewById(R.id.alarm_record_recyclerview);
        idleUntil(() -> alarms.getChildCount() == 10);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Two seconds of looper time let the load-more request run; the second page brings the
        // list to 10 + 3 = 13 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> alarms.getChildCount() == 13);

        // the page refreshes itself 30 s later: the alarm list starts again from page 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        idleUntil(() -> alarms.getChildCount() == 10);
        // Ten distinct time-plus-alarm keys mean no row appears twice after the refresh, so the
        // earlier pages were cleared rather than appended to.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < alarms.getChildCount(); i++) {
            View row = alarms.getChildAt(i);
            seen.add(text(row, R.id.alarm_time_tv) + text(row, R.id.target_value_tv));
        }
        assertEquals(10, seen.size());
    }

    /** The text of row i of a column (its value list, or the label list). */
    static String value(View column, int row) {
        // findViewById lets column be either a batch column or the label container, as long as it
        // holds an info_recycler_view.
        RecyclerView values = column.findViewById(R.id.info_recycler_view);
        return text(values.getChildAt(row), R.id.value_tv);
    }
}

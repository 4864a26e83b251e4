/*
 * Opens the IoT home for a paid user with one controller bound to batch 11, taps look-all and
 * checks the detail screen. It looks at the farm tabs, a label list of 14 rows and one column per
 * batch of the first farm. Batch 11's column shows the controller's reading, while batch 12, which
 * has no controller, shows "--".
 */
package com.obderel.module_iot.activity.DataDetailActivity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obderel.module_iot.IotTestCase;
import com.obderel.module_iot.R;
import com.obderel.module_iot.activity.IOTMainActivity;

import org.junit.Test;

public class DataDetailActivityTest extends IotTestCase {

    @Test
    public void lookAllShowsEveryLabelWithAColumnPerBatch() throws Exception {
        paidUser();
        bind("1", "HK20190001", "1号舍环控", "11");
        IOTMainActivity home = openIot();
        // Waiting for both farm tabs makes sure look_all_tv acts on loaded farms rather than on an
        // empty page.
        idleUntil(() -> ((TabLayout) home.findViewById(R.id.farm_tablayout)).getTabCount() == 2);
        click(home.findViewById(R.id.look_all_tv));
        DataDetailActivity activity = startNext(DataDetailActivity.class);
        RecyclerView columns = activity.findViewById(R.id.device_info_recycler_view);
        // Two columns, one for each batch (11 and 12) of the first farm.
        idleUntil(() -> columns.getChildCount() == 2);

        assertEquals("环控数据详情", text(activity, R.id.title));
        assertEquals("兴旺蛋鸡场", text(((TabLayout) activity.findViewById(R.id.farm_tablayout)).getTabAt(0).getCustomView(), R.id.tab_farm_tv));
        RecyclerView labels = activity.findViewById(R.id.info_recycler_view);
        assertEquals(14, labels.getAdapter().getItemCount());
        assertEquals("平均室温(℃)", cell(labels, 2));
        assertEquals("1号舍", text(columns.getChildAt(0), R.id.batch_tv));
        assertEquals("27.4", cell(columns.getChildAt(0).findViewById(R.id.info_recycler_view), 2));
        assertEquals("--", cell(columns.getChildAt(1).findViewById(R.id.info_recycler_view), 2));
    }

    /**
     * Reads value_tv of the given row; that row must already be laid out as a child of the
     * RecyclerView.
     */
    private static String cell(View list, int row) {
        return text(((RecyclerView) list).getChildAt(row), R.id.value_tv);
    }
}

/*
 * Tests shared list and detail behaviour through two record kinds: paging and date filtering on
 * the abnormal list, and creator-only editing on light records. The helpers post records straight
 * through the breed API for farm 5 and batch 11. They wait on blockingFirst, so the data is in
 * place before any screen opens.
 */
package com.obderel.breed.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.obderel.breed.RecordTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.feed_management.abnormal.AbnormalListActivity;
import com.obderel.breed.activity.feed_management.light.LightDetailActivity;
import com.obderel.breed.activity.feed_management.light.LightListActivity;
import com.obderel.lib_common.network.net.ServerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;

public class ReportBaseTest extends RecordTestCase {

    /**
     * Posts one abnormal record dated on the given day. Its bill code is YC followed by the ISO
     * date, so each day gets its own bill.
     */
    private static void addAbnormal(LocalDate day) {
        ServerUtils.getBreedApi().addEve("5", "51", "11", day.toString(), "YC" + day, "502",
                "[{\"t_id\":\"1\",\"remarks\":\"\",\"batch_id\":\"11\"}]").blockingFirst();
    }

    /**
     * Posts a light record dated today under the given bill code, as whoever entered last.
     */
    private static void addLight(String bill) {
        ServerUtils.getBreedApi().addlt("5", "51", "11", LocalDate.now().toString(), bill, "DS2407", "1",
                "201", "", "[{\"term_val\":\"光照时长（小时）\",\"term_num\":\"16\"}]").blockingFirst();
    }

    @Test
    public void loadMoreThenDateRangeStartsAgainFromPageOne() throws Exception {
        enter("13900000007", LAYING);
        // Twelve records, from eleven days ago up to today.
        for (int i = 11; i >= 0; i--) {
            addAbnormal(LocalDate.now().minusDays(i));
        }
        AbnormalListActivity list = fromMenu(null, "异常记录", AbnormalListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.report_recyclerview);
        // The first load shows 10 of the 12 rows, so a second page is needed for the other two.
        idleUntil(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        // The main looper is run two seconds ahead so the load-more request goes out before the
        // test waits for all 12 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> rows.getAdapter().getItemCount() == 12);

        click(list, R.id.select_date_rl);
        Dialog range = ShadowDialog.getLatestDialog();
        // The range starts two days ago. DatePicker counts months from 0, hence the minus one.
        LocalDate from = LocalDate.now().minusDays(2);
        ((DatePicker) range.findViewById(com.obderel.module_iot.R.id.start_date_picker))
                .updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        range.findViewById(com.obderel.module_iot.R.id.date_sure_tv).performClick();
        // Only today and the two days before remain, 3 rows, so the list has started again from
        // page one. The empty view must stay hidden.
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, list.findViewById(R.id.null_rl).getVisibility());
    }

    @Test
    public void onlyTheCreatorMayChangeARecord() throws Exception {
        enter("13900000008", LAYING);
        addLight("GZ1");
        // A second user enters after the first one created GZ1, so GZ1 belongs to someone else.
        enter("13900000009", LAYING);
        ActivityController<LightListActivity> list = fromMenu(null, "光照记录", LightListActivity.class);
        LightDetailActivity other = openRow(list, LightDetailActivity.class, "：GZ1");
        // Another user's record must open with neither a save nor a delete button.
        assertEquals(View.GONE, other.findViewById(R.id.submit_btn).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.del_btn).getVisibility());

        addLight("GZ2");
        // The list is paused and resumed before GZ2 is opened, so it can show the new row.
        list.pause().resume();
        LightDetailActivity own = openRow(list, LightDetailActivity.class, "：GZ2");
        assertEquals("修改", text(own, R.id.submit_btn));
        click(own, R.id.del_btn);
        confirm();
        // The delete asks for confirmation first, and the detail screen finishes once the record
        // is gone. GZ1 must then be the only light record left.
        idleUntil(own::isFinishing);
        assertEquals(1, docs("lt").size());
    }
}

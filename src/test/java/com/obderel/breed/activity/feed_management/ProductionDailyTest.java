/*
 * Saves a production daily report in the laying house. Feed far above the standard must bring up a
 * confirm dialog, and cancelling that dialog must store nothing. The edit then moves the report's
 * date to tomorrow, which must lower the opening stock by that day's losses. The stored document
 * must carry the creator's name, feed material 9002, consumption 2000 and tomorrow's date.
 */
package com.obderel.breed.activity.feed_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.feed_management.production_daily.ProductionDailyDetailActivity;
import com.obderel.breed.activity.feed_management.production_daily.ProductionDailyListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class ProductionDailyTest extends RecordTestCase {

    @Test
    public void dailyReportAsksBeforeFeedFarFromTheStandard() throws Exception {
        enter("13900000003", LAYING);
        // Computed once, so the date picked in the edit and the date checked in the stored
        // document are always the same day.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        roundTrip(fromMenu(null, "生产日报", ProductionDailyListActivity.class), ProductionDailyDetailActivity.class, "dayform", "vbillcode", form -> {
            // The opening stock of the batch is 12060. The first submit fails on the missing death
            // count.
            assertEquals("12060", text(form, R.id.in_num_inputView));
            click(form, R.id.submit_btn);
            assertEquals("请输入死亡数", toast());
            type(form, R.id.death_num_inputView, "5");
            type(form, R.id.eliminate_num_inputView, "2");
            type(form, R.id.butcher_num_inputView, "0");
            choose(form, R.id.material_name_tv, "产蛋高峰期配合饲料");
            type(form, R.id.consumption_inputView, "2000");
            type(form, R.id.qualified_inputView, "10000");
            type(form, R.id.yolks_inputView, "50");
            type(form, R.id.second_inputView, "100");
            type(form, R.id.broken_inputView, "30");
            type(form, R.id.weight_inputView, "640");
            type(form, R.id.dwater_inputView, "2500");
            click(form, R.id.submit_btn);
            // 2000 kg for 12060 hens is 166 g a bird, the standard at this age is 112 g: asked first, nothing kept on 取消
            Dialog asked = ShadowDialog.getLatestDialog();
            assertTrue(asked.isShowing());
            asked.findViewById(com.obderel.lib_common.R.id.text_cancle).performClick();
            assertTrue(docs("dayform").isEmpty());
        }, form -> {
            // The reopened form shows the chosen feed by name, while the stored row holds its id
            // 9002.
            assertEquals("产蛋高峰期配合饲料", text(form, R.id.material_name_tv));
            // the day's 5 deaths and 2 culls leave the house from the next day on
            click(form, R.id.add_time_selectView);
            pickDate(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
            // The stock is read only after settle, once the date change has been handled by the
            // form.
            settle(form);
            assertEquals("12053", text(form, R.id.in_num_inputView));
        }, doc -> "李秀梅".equals(doc.get("person_name")) && "9002".equals(doc.rowString(0, "material"))
                && "2000".equals(doc.rowString(0, "consumption")) && tomorrow.toString().equals(doc.date));
    }
}

/*
 * Tests the two flock-moving records in the laying house: a transfer to another house and a cull.
 * Each is capped by the batch's stock and refused with a toast when the count is too high. The
 * cull test first posts a 6000-bird transfer straight through the API, so the stock the cull form
 * reads is already reduced.
 */
package com.obderel.breed.activity.crowd_management;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.crowd_management.del_group.DelGroupDetailActivity;
import com.obderel.breed.activity.crowd_management.del_group.DelGroupListActivity;
import com.obderel.breed.activity.crowd_management.turn_group.TurnGroupDetailActivity;
import com.obderel.breed.activity.crowd_management.turn_group.TurnGroupListActivity;
import com.obderel.lib_common.network.net.ServerUtils;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

public class FlockMovesTest extends RecordTestCase {

    @Before
    public void inLayingHouse() {
        enter("13900000002", LAYING);
    }

    @Test
    public void transferAtMostTheStock() throws Exception {
        // Here roundTrip finds the stored record with a supplier of documents and a key function:
        // turncht entries are matched by the out_batch_num of their first row.
        roundTrip(fromMenu(null, "转群批次单", TurnGroupListActivity.class), TurnGroupDetailActivity.class,
                () -> docs("turncht"), doc -> doc.rowString(0, "out_batch_num"), form -> {
            // The source batch's stock, 12060, is filled in before anything is typed. A 20000
            // transfer is refused, then 6000 is typed instead.
            assertEquals("12060", text(form, R.id.out_in_num_inputView));
            choose(form, R.id.day_name_selectView, "海兰褐产蛋期日标准");
            choose(form, R.id.week_name_selectView, "海兰褐产蛋期周标准");
            choose(form, R.id.farm_area_batch_selectView, "兴旺蛋鸡场", "产蛋区", "2号舍");
            type(form, R.id.in_num_inputView, "20000");
            click(form, R.id.submit_btn);
            assertEquals("转入数量不能大于批次存栏量", toast());
            // The 6000 is later edited to 5000. The stored document must link source batch 11 to
            // target batch 12.
            type(form, R.id.in_num_inputView, "6000");
        }, form -> type(form, R.id.in_num_inputView, "5000"),
                doc -> "11".equals(doc.get("out_batch_id")) && "12".equals(doc.batchId) && "5000".equals(doc.get("in_num")));
    }

    @Test
    public void cullLeftWithWhatATransferLeft() throws Exception {
        // blockingFirst waits for the API call's first result, so the transfer exists before the
        // cull list is opened.
        ServerUtils.getBreedApi().addTurnChtInfo(LocalDate.now().toString(), "ZQ1", "DS2407", "1", "201", "", "2", "2",
                "11", "5", "51", "12", "6000", "", "[{\"out_batch_num\":\"DS2407\",\"out_num\":\"6000\"}]").blockingFirst();
        roundTrip(fromMenu(null, "群淘单", DelGroupListActivity.class), DelGroupDetailActivity.class,
                () -> docs("outchicket"), doc -> doc.rowString(0, "batch_num"), form -> {
            // 6060 is 12060 less the 6000 birds transferred.
            assertEquals("6060", text(form, R.id.in_num_inputView));
            type(form, R.id.out_num_inputView, "7000");
            click(form, R.id.submit_btn);
            assertEquals("群淘数量不能大于存栏数量", toast());
            type(form, R.id.out_num_inputView, "60");
            // Remaining stock follows the cull count: 6060 − 60 = 6000. After the edit to 50, the
            // stored curr_num must be 6060 − 50 = 6010.
            assertEquals("6000", text(form, R.id.curr_num_inputView));
        }, form -> {
            assertEquals("60", text(form, R.id.out_num_inputView));
            assertEquals("DS2407", text(form, R.id.batch_num_inputView));
            type(form, R.id.out_num_inputView, "50");
        }, doc -> "50".equals(doc.rowString(0, "out_num")) && "6010".equals(doc.rowString(0, "curr_num")));
    }
}

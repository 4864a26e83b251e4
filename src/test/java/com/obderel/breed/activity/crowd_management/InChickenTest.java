/*
 * Creates and edits an intake batch in the empty house 2, checking the intake total both on the
 * new form and on the reopened one.
 */
package com.obderel.breed.activity.crowd_management;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.crowd_management.in_chicken.InChickenDetailActivity;
import com.obderel.breed.activity.crowd_management.in_chicken.InChickenListActivity;

import org.junit.Test;

public class InChickenTest extends RecordTestCase {

    @Test
    public void intakeIntoAnEmptyHouse() throws Exception {
        enter("13900000001", EMPTY);
        // The first fromMenu argument names house 2, the one with no chickens, where the other
        // tests pass null. The record is keyed by its typed batch_num DS2602.
        roundTrip(fromMenu("2号舍(当前无鸡)", "进鸡批次单", InChickenListActivity.class), InChickenDetailActivity.class, "breedic", "batch_num", form -> {
            type(form, R.id.batch_num_inputView, "DS2602");
            choose(form, R.id.varieties_selectView, "京粉1号");
            choose(form, R.id.supplier_selectView, "北方禽业孵化有限公司");
            type(form, R.id.day_old_inputView, "1");
            choose(form, R.id.day_name_selectView, "京粉1号日标准");
            choose(form, R.id.week_name_selectView, "京粉1号周标准");
            type(form, R.id.sunrise_stock_inputView, "5000");
            type(form, R.id.give_num_inputView, "50");
            type(form, R.id.die_num_inputView, "10");
            // 5040 matches 5000 + 50 − 10. After die_num becomes 40, the stored in_num must be
            // 5000 + 50 − 40 = 5010, in the batch with id 12.
            assertEquals("5040", text(form, R.id.in_num_inputView));
        }, form -> {
            assertEquals("5040", text(form, R.id.in_num_inputView));
            assertEquals("京粉1号日标准", text(form, R.id.day_name_selectView));
            type(form, R.id.die_num_inputView, "40");
        }, doc -> "12".equals(doc.batchId) && "5010".equals(doc.get("in_num")));
    }
}

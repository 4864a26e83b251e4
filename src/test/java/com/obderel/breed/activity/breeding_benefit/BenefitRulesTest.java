/*
 * Checks two refusals on the egg-income form: a house with no flock offers no batch and blocks
 * saving, and opening a record id the server does not hold shows the server's message.
 */
package com.obderel.breed.activity.breeding_benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BenefitRulesTest extends RecordTestCase {

    @Test
    public void aHouseWithoutAFlockHasNoBatchToBookOn() throws Exception {
        enter("13900000105", LAYING);
        ActivityController<EggsIncomeListActivity> list = fromMenu("2号舍(当前无鸡)", "鸡蛋收入", EggsIncomeListActivity.class);
        // A new bill number with the JD prefix is still issued, even though no batch can be picked
        // for it.
        EggsIncomeDetailActivity form = add(list, EggsIncomeDetailActivity.class);
        assertTrue(bill(form).startsWith("JD"));
        click(form, R.id.batch_num_selectView);
        assertEquals("没有可选择的批次号", toast());
        type(form, R.id.num_inputView, "3000");
        click(form, R.id.submit_btn);
        assertEquals("请选择批次号", toast());
        // The empty selle collection shows that the refused submit wrote nothing.
        assertEquals(0, docs("selle").size());
    }

    @Test
    public void aRecordThatIsGoneShowsTheServersMessage() throws Exception {
        enter("13900000105", LAYING);
        EggsIncomeDetailActivity form = open(EggsIncomeDetailActivity.class, "edit", "id", "999999");
        // The toast is read only after settle, since it comes from the server's answer to loading
        // id 999999.
        settle(form);
        assertEquals("记录不存在", toast());
    }
}

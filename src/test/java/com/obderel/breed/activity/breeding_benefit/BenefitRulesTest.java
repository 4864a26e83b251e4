package com.obderel.breed.activity.breeding_benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.fixed_costs.FixedCostsDetailActivity;
import com.obderel.lib_common.view.TitleView;
import com.obderel.lib_common.network.net.ServerUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

public class BenefitRulesTest extends RecordTestCase {

    @Test
    public void aHouseWithoutAFlockHasNoBatchToBookOn() throws Exception {
        enter("13900000105", LAYING);
        ActivityController<EggsIncomeListActivity> list = fromMenu("2号舍(当前无鸡)", "鸡蛋收入", EggsIncomeListActivity.class);
        click((View) ((TitleView) list.get().findViewById(R.id.title_view)).getRightButton().getParent());
        EggsIncomeDetailActivity form = startNext(EggsIncomeDetailActivity.class);
        idleUntil(() -> !bill(form).isEmpty());
        settle(form);
        assertTrue(bill(form).startsWith("JD"));
        click(form, R.id.batch_num_selectView);
        assertEquals("没有可选择的批次号", toast());
        type(form, R.id.num_inputView, "3000");
        click(form, R.id.submit_btn);
        assertEquals("请选择批次号", toast());
        assertEquals(0, docs("selle").size());
    }

    @Test
    public void onlyTheCreatorMayChangeARecord() throws Exception {
        enter("13900000106", LAYING);
        String month = LocalDate.now().toString().substring(0, 7);
        ServerUtils.getBreedApi().addAndEditCostf("", "5", "11", LocalDate.now().toString(), month, "DS2407",
                "36000", "5000", "", "", "", "").blockingFirst();
        String id = docs("costf").get(0).id;
        enter("13900000107", LAYING);
        FixedCostsDetailActivity other = open(FixedCostsDetailActivity.class, "edit", "id", id);
        idleUntil(() -> bill(other).startsWith("GD"));
        assertEquals(View.GONE, other.findViewById(R.id.submit_btn).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.del_btn).getVisibility());
        assertEquals("只有创建人可以修改", ServerUtils.getBreedApi().addAndEditCostf(id, "5", "11", LocalDate.now().toString(),
                month, "DS2407", "1", "1", "", "", "", "").blockingFirst().getMsg());
    }
}

package com.obderel.breed.activity.feed_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obderel.breed.BreedTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.feed_management.production_daily.ProductionDailyDetailActivity;
import com.obderel.lib_common.bean.breed.DayFormDetailDataBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.server.BreedState;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class ProductionDailyTest extends BreedTestCase {

    @Test
    public void dailyReportAsksBeforeFeedFarFromTheStandard() throws Exception {
        enter("13900000003", LAYING);
        ProductionDailyDetailActivity form = open(ProductionDailyDetailActivity.class, "add", null, null);
        idleUntil(() -> "12060".equals(text(form, R.id.in_num_inputView)) && !text(form, R.id.person_name_inputView).isEmpty());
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
        // 2000 kg for 12060 hens is 166 g a bird, the standard at this age is 112 g
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(docs("dayform").isEmpty());
        confirm();
        idleUntil(form::isFinishing);

        BreedState.Doc report = docs("dayform").get(0);
        assertEquals("李秀梅", report.get("person_name"));
        assertEquals("9002", report.rowString(0, "material"));
        assertEquals("2000", report.rowString(0, "consumption"));
        // the day's 5 deaths and 2 culls leave the house from the next day on
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals("12053", ServerUtils.getBreedApi().getChicketbyBatchIdList("11", tomorrow).blockingFirst().getData().get(0).getIn_num());

        DayFormDetailDataBean row = ServerUtils.getBreedApi().getDayFormDetailList(null, null, "1", "10", "11")
                .blockingFirst().getData().getData().getData().get(0);
        ProductionDailyDetailActivity edit = open(ProductionDailyDetailActivity.class, "edit", "bean", row);
        assertEquals("产蛋高峰期配合饲料", text(edit, R.id.material_name_tv));
        assertEquals("修改", text(edit, R.id.submit_btn));
    }
}

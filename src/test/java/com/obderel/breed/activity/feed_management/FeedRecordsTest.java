package com.obderel.breed.activity.feed_management;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.BreedTestCase;
import com.obderel.breed.R;
import com.obderel.breed.activity.feed_management.abnormal.AbnormalDetailActivity;
import com.obderel.breed.activity.feed_management.by_product.ByProductDetailActivity;
import com.obderel.breed.activity.feed_management.dailyweight.DailyWeightDetailActivity;
import com.obderel.breed.activity.feed_management.light.LightDetailActivity;
import com.obderel.breed.activity.feed_management.temperature.TemperatureDetailActivity;
import com.obderel.breed.activity.feed_management.week_weight.WeekWeightDetailActivity;
import com.obderel.server.BreedState;

import org.junit.Before;
import org.junit.Test;

public class FeedRecordsTest extends BreedTestCase {

    @Before
    public void inLayingHouse() {
        enter("13900000004", LAYING);
    }

    @Test
    public void abnormalNeedsAWorkType() throws Exception {
        AbnormalDetailActivity form = open(AbnormalDetailActivity.class, "add", null, null);
        idleUntil(() -> text(form, R.id.vbillcode_inputView).startsWith("YC"));
        click(form, R.id.submit_btn);
        assertEquals("请选择工作类别", toast());
        choose(form, R.id.work_type_selectView, "设备故障");
        type(form, R.id.remarks_inputView, "2号风机停转");
        click(form, R.id.submit_btn);
        idleUntil(form::isFinishing);
        assertEquals("4", docs("eve").get(0).rowString(0, "t_id"));
    }

    @Test
    public void dailyAndWeeklyWeights() throws Exception {
        DailyWeightDetailActivity day = open(DailyWeightDetailActivity.class, "add", null, null);
        idleUntil(() -> "DS2407".equals(text(day, R.id.batch_num_inputView)));
        click(day, R.id.submit_btn);
        assertEquals("请输入实际体重", toast());
        type(day, R.id.actual_weight_inputView, "1950");
        click(day, R.id.submit_btn);
        idleUntil(day::isFinishing);
        assertEquals("1950", docs("day").get(0).rowString(0, "actual_weight"));

        WeekWeightDetailActivity week = open(WeekWeightDetailActivity.class, "add", null, null);
        idleUntil(() -> "DS2407".equals(text(week, R.id.batch_num_inputView)));
        type(week, R.id.actual_weight_inputView, "92");
        type(week, R.id.agroup_weight_inputView, "1960");
        click(week, R.id.submit_btn);
        idleUntil(week::isFinishing);
        assertEquals("1960", docs("week").get(0).rowString(0, "agroup_weight"));
    }

    @Test
    public void temperatureAndLightRows() throws Exception {
        TemperatureDetailActivity tem = open(TemperatureDetailActivity.class, "add", null, null);
        idleUntil(() -> "DS2407".equals(text(tem, R.id.batch_num_inputView)));
        choose(tem, R.id.term_val_selectView, "舍外温度（℃）");
        type(tem, R.id.mor_val_inputView, "18");
        type(tem, R.id.in_val_inputView, "24");
        type(tem, R.id.night_val_inputView, "16");
        click(tem, R.id.submit_btn);
        idleUntil(tem::isFinishing);
        BreedState.Doc doc = docs("temred").get(0);
        assertEquals("舍外温度（℃）", doc.rowString(0, "term_val"));
        assertEquals("16", doc.rowString(0, "night_val"));

        LightDetailActivity light = open(LightDetailActivity.class, "add", null, null);
        idleUntil(() -> "DS2407".equals(text(light, R.id.batch_num_inputView)));
        choose(light, R.id.term_val_selectView, "光照时长（小时）");
        type(light, R.id.term_num_inputView, "16");
        click(light, R.id.submit_btn);
        idleUntil(light::isFinishing);
        assertEquals("16", docs("lt").get(0).rowString(0, "term_num"));
    }

    @Test
    public void byProductRows() throws Exception {
        ByProductDetailActivity form = open(ByProductDetailActivity.class, "add", null, null);
        idleUntil(() -> text(form, R.id.vbillcode_inputView).startsWith("FC"));
        choose(form, R.id.material_selectView, "鸡粪");
        type(form, R.id.num_inputView, "12");
        click(form, R.id.submit_btn);
        assertEquals("请输入单价", toast());
        type(form, R.id.per_price_inputView, "150");
        type(form, R.id.price_inputView, "1800");
        click(form, R.id.submit_btn);
        idleUntil(form::isFinishing);
        BreedState.Doc doc = docs("prtreocrd").get(0);
        assertEquals("5", doc.farmId);
        assertEquals("9003", doc.rowString(0, "material_id"));
    }
}

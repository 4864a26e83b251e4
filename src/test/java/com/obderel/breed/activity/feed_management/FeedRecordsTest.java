/*
 * Exercises the daily feed-management records in the laying house: abnormal events, daily and
 * weekly weights, temperature, light and by-product issues. Each roundTrip fills a new form, edits
 * one field, and then checks values read by rowString from the first detail row of the stored
 * document. Several tests first submit an incomplete form and assert the exact warning, which pins
 * down which field is required. One test uses house 2, which has no flock, to show that a daily
 * weight cannot be saved without a batch.
 */
package com.obderel.breed.activity.feed_management;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.feed_management.abnormal.AbnormalDetailActivity;
import com.obderel.breed.activity.feed_management.abnormal.AbnormalListActivity;
import com.obderel.breed.activity.feed_management.by_product.ByProductDetailActivity;
import com.obderel.breed.activity.feed_management.by_product.ByProductListActivity;
import com.obderel.breed.activity.feed_management.dailyweight.DailyWeightDetailActivity;
import com.obderel.breed.activity.feed_management.dailyweight.DailyWeightListActivity;
import com.obderel.breed.activity.feed_management.light.LightDetailActivity;
import com.obderel.breed.activity.feed_management.light.LightListActivity;
import com.obderel.breed.activity.feed_management.temperature.TemperatureDetailActivity;
import com.obderel.breed.activity.feed_management.temperature.TemperatureListActivity;
import com.obderel.breed.activity.feed_management.week_weight.WeekWeightDetailActivity;
import com.obderel.breed.activity.feed_management.week_weight.WeekWeightListActivity;

import org.junit.Before;
import org.junit.Test;

public class FeedRecordsTest extends RecordTestCase {

    @Before
    public void inLayingHouse() {
        enter("13900000004", LAYING);
    }

    @Test
    public void abnormalNeedsAWorkType() throws Exception {
        // These bills are keyed by vbillcode, and a new abnormal bill must start with YC.
        roundTrip(fromMenu(null, "异常记录", AbnormalListActivity.class), AbnormalDetailActivity.class, "eve", "vbillcode", form -> {
            assertEquals("YC", bill(form).substring(0, 2));
            click(form, R.id.submit_btn);
            // The empty submit is refused until a work type is chosen. The chosen 设备故障 is stored
            // as t_id 4.
            assertEquals("请选择工作类别", toast());
            choose(form, R.id.work_type_selectView, "设备故障");
            type(form, R.id.remarks_inputView, "2号风机停转");
        }, form -> type(form, R.id.remarks_inputView, "2号风机已修好"),
                doc -> "4".equals(doc.rowString(0, "t_id")) && "2号风机已修好".equals(doc.rowString(0, "remarks")));
    }

    @Test
    public void dailyWeight() throws Exception {
        roundTrip(fromMenu(null, "日体重", DailyWeightListActivity.class), DailyWeightDetailActivity.class, "day", "vbillcode", form -> {
            // The batch field already shows the house's batch without any choice being made. A
            // submit without a weight is refused.
            assertEquals("DS2407", text(form, R.id.batch_num_inputView));
            click(form, R.id.submit_btn);
            assertEquals("请输入实际体重", toast());
            type(form, R.id.actual_weight_inputView, "1950");
        }, form -> type(form, R.id.actual_weight_inputView, "1955"), doc -> "1955".equals(doc.rowString(0, "actual_weight")));
    }

    @Test
    public void aHouseWithoutAFlockHasNoWeightToRecord() throws Exception {
        // Only the weight is typed. With no flock in house 2, the submit stops at 未获取到批次信息 and
        // nothing is written to day.
        DailyWeightDetailActivity form = add(fromMenu("2号舍(当前无鸡)", "日体重", DailyWeightListActivity.class), DailyWeightDetailActivity.class);
        type(form, R.id.actual_weight_inputView, "1950");
        click(form, R.id.submit_btn);
        assertEquals("未获取到批次信息", toast());
        assertEquals(0, docs("day").size());
    }

    @Test
    public void weeklyUniformity() throws Exception {
        // Two numbers are kept here: actual_weight, edited from 92 to 93, and agroup_weight 1960,
        // which must be unchanged after the edit.
        roundTrip(fromMenu(null, "周均匀度", WeekWeightListActivity.class), WeekWeightDetailActivity.class, "week", "vbillcode", form -> {
            assertEquals("DS2407", text(form, R.id.batch_num_inputView));
            type(form, R.id.actual_weight_inputView, "92");
            type(form, R.id.agroup_weight_inputView, "1960");
        }, form -> type(form, R.id.actual_weight_inputView, "93"),
                doc -> "1960".equals(doc.rowString(0, "agroup_weight")) && "93".equals(doc.rowString(0, "actual_weight")));
    }

    @Test
    public void temperatureRows() throws Exception {
        roundTrip(fromMenu(null, "温度记录", TemperatureListActivity.class), TemperatureDetailActivity.class, "temred", "vbillcode", form -> {
            assertEquals("DS2407", text(form, R.id.batch_num_inputView));
            // The term is chosen by its full label, unit included, and must be stored as that same
            // text in term_val.
            choose(form, R.id.term_val_selectView, "舍外温度（℃）");
            type(form, R.id.mor_val_inputView, "18");
            type(form, R.id.in_val_inputView, "24");
            type(form, R.id.night_val_inputView, "16");
        }, form -> type(form, R.id.night_val_inputView, "15"),
                doc -> "舍外温度（℃）".equals(doc.rowString(0, "term_val")) && "15".equals(doc.rowString(0, "night_val")));
    }

    @Test
    public void lightRows() throws Exception {
        // Light rows use the same term picker. Only term_num is edited, from 16 to 15.
        roundTrip(fromMenu(null, "光照记录", LightListActivity.class), LightDetailActivity.class, "lt", "vbillcode", form -> {
            assertEquals("DS2407", text(form, R.id.batch_num_inputView));
            choose(form, R.id.term_val_selectView, "光照时长（小时）");
            type(form, R.id.term_num_inputView, "16");
        }, form -> type(form, R.id.term_num_inputView, "15"), doc -> "15".equals(doc.rowString(0, "term_num")));
    }

    @Test
    public void byProductRows() throws Exception {
        roundTrip(fromMenu(null, "副产品出库", ByProductListActivity.class), ByProductDetailActivity.class, "prtreocrd", "vbillcode", form -> {
            // By-product bills start with FC. Leaving the unit price empty is refused once the
            // quantity is typed.
            assertEquals("FC", bill(form).substring(0, 2));
            choose(form, R.id.material_selectView, "鸡粪");
            type(form, R.id.num_inputView, "12");
            click(form, R.id.submit_btn);
            assertEquals("请输入单价", toast());
            type(form, R.id.per_price_inputView, "150");
            // The typed total 1800 matches 12 × 150. The edit changes num to 13 without touching
            // the price, and the stored row must hold material 鸡粪 as id 9003 under farm 5.
            type(form, R.id.price_inputView, "1800");
        }, form -> type(form, R.id.num_inputView, "13"),
                doc -> "5".equals(doc.farmId) && "9003".equals(doc.rowString(0, "material_id")) && "13".equals(doc.rowString(0, "num")));
    }
}

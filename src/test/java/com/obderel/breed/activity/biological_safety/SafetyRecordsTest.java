/*
 * Runs RecordTestCase.roundTrip once for each biological-safety record type, inside a laying
 * house. Each test opens the list through fromMenu's 功能区 item, then adds a record with the first
 * lambda and changes one field with the second. The predicate checks the stored doc after the
 * edit, and the round trip then deletes the record. The string after the detail class is the doc
 * type handed to docs(). The next string is the doc field whose value the list row's label must
 * end with. The asserts inside the add lambdas check values the form fills in by itself, before
 * the user touches it.
 */
package com.obderel.breed.activity.biological_safety;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.biological_safety.antibody_detection.AntibodyDetectionDetailActivity;
import com.obderel.breed.activity.biological_safety.antibody_detection.AntibodyDetectionListActivity;
import com.obderel.breed.activity.biological_safety.autopsy.AutopsyDetailActivity;
import com.obderel.breed.activity.biological_safety.autopsy.AutopsyListActivity;
import com.obderel.breed.activity.biological_safety.chicken_disinfection.ChickenDisinfectionDetailActivity;
import com.obderel.breed.activity.biological_safety.chicken_disinfection.ChickenDisinfectionListActivity;
import com.obderel.breed.activity.biological_safety.immune.ImmuneDetailActivity;
import com.obderel.breed.activity.biological_safety.immune.ImmuneListActivity;
import com.obderel.breed.activity.biological_safety.medication.MedicationDetailActivity;
import com.obderel.breed.activity.biological_safety.medication.MedicationListActivity;
import com.obderel.breed.activity.biological_safety.public_disinfection.PublicDisinfectionDetailActivity;
import com.obderel.breed.activity.biological_safety.public_disinfection.PublicDisinfectionListActivity;

import org.junit.Before;
import org.junit.Test;

public class SafetyRecordsTest extends RecordTestCase {

    /**
     * Every test signs in the same account in a LAYING house; fromMenu gets null for the house, so
     * that house stays picked.
     */
    @Before
    public void inLayingHouse() {
        enter("13900000101", LAYING);
    }

    @Test
    public void immunisation() throws Exception {
        // The batch number is prefilled on the new form. The predicate compares stock_id, ware_id
        // and roi_id with ids, so it checks that the picked names were stored as their ids, not
        // just that the dosage changed to 13.
        roundTrip(fromMenu(null, "免疫记录", ImmuneListActivity.class), ImmuneDetailActivity.class, "imm", "vbillcode", form -> {
            assertEquals("DS2407", text(form, R.id.batch_num_inputView));
            choose(form, R.id.material_name_tv, "新城疫-传染性支气管炎二联活疫苗");
            type(form, R.id.pro_num_inputView, "XZ2406-07");
            // The stock batch is chosen after the material, because the batch picker depends on
            // the material chosen, as SafetyRulesTest shows.
            choose(form, R.id.stock_num_selectView, "XZ2406");
            type(form, R.id.doses_inputView, "1");
            choose(form, R.id.doses_unit_selectView, "羽份");
            type(form, R.id.dosage_inputView, "12");
            choose(form, R.id.roi_selectView, "点眼滴鼻");
        }, form -> type(form, R.id.dosage_inputView, "13"),
                doc -> "13".equals(doc.rowString(0, "dosage")) && "806".equals(doc.rowString(0, "stock_id"))
                        && "31".equals(doc.rowString(0, "ware_id")) && "1".equals(doc.rowString(0, "roi_id")));
    }

    @Test
    public void medication() throws Exception {
        // Choosing the material fills the spec field, which the assert checks. No stock batch is
        // chosen because SafetyRulesTest shows this material has none. Here roi_id is compared
        // with the route's name, and in_num is read at doc level.
        roundTrip(fromMenu(null, "用药记录", MedicationListActivity.class), MedicationDetailActivity.class, "med", "vbillcode", form -> {
            choose(form, R.id.material_name_tv, "阿莫西林可溶性粉");
            assertEquals("100克/袋", text(form, R.id.spec_inputView));
            type(form, R.id.pro_num_inputView, "AM2404-2");
            type(form, R.id.doses_inputView, "0.5");
            choose(form, R.id.doses_unit_selectView, "毫升");
            type(form, R.id.dosage_inputView, "600");
            choose(form, R.id.roi_selectView, "饮水");
            choose(form, R.id.pom_selectView, "治疗");
        }, form -> choose(form, R.id.pom_selectView, "预防"),
                doc -> "1".equals(doc.rowString(0, "pom_id")) && "饮水".equals(doc.rowString(0, "roi_id"))
                        && "32".equals(doc.rowString(0, "ware_id")) && "12060".equals(doc.get("in_num")));
    }

    @Test
    public void houseDisinfection() throws Exception {
        // The main-component field is filled from the chosen material. The predicate checks the
        // edited length along with the stock and method ids.
        roundTrip(fromMenu(null, "鸡舍消毒", ChickenDisinfectionListActivity.class), ChickenDisinfectionDetailActivity.class, "disi", "vbillcode", form -> {
            choose(form, R.id.dt_name_selectView, "带鸡消毒");
            choose(form, R.id.material_name_tv, "聚维酮碘溶液");
            assertEquals("有效碘1%", text(form, R.id.maincom_inputView));
            choose(form, R.id.stock_num_selectView, "DF2403");
            type(form, R.id.disden_inputView, "1:500");
            type(form, R.id.dosage_inputView, "2");
            type(form, R.id.uwater_inputView, "1000");
            choose(form, R.id.ty_name_selectView, "喷雾");
            type(form, R.id.disi_len_inputView, "30");
        }, form -> type(form, R.id.disi_len_inputView, "45"),
                doc -> "45".equals(doc.rowString(0, "disi_len")) && "803".equals(doc.rowString(0, "stock_id")) && "1".equals(doc.rowString(0, "tp_id")));
    }

    @Test
    public void publicDisinfectionByArea() throws Exception {
        // The area name is prefilled from the house. areaId is a doc field rather than a row
        // field, and the edit changes the water amount from 1000 to 1200.
        roundTrip(fromMenu(null, "公共消毒", PublicDisinfectionListActivity.class), PublicDisinfectionDetailActivity.class, "pudisi", "vbillcode", form -> {
            assertEquals("产蛋区", text(form, R.id.area_name_inputView));
            choose(form, R.id.pdt_name_selectView, "车辆消毒");
            choose(form, R.id.material_name_selectView, "聚维酮碘溶液");
            type(form, R.id.pro_num_inputView, "DF2403-5");
            choose(form, R.id.stock_num_selectView, "DF2403");
            type(form, R.id.disden_inputView, "1:1000");
            type(form, R.id.dosage_inputView, "1");
            type(form, R.id.uwater_inputView, "1000");
            choose(form, R.id.tp_name_selectView, "喷洒");
            type(form, R.id.disi_len_inputView, "20");
        }, form -> type(form, R.id.uwater_inputView, "1200"),
                doc -> "51".equals(doc.areaId) && "产蛋区".equals(doc.get("area_name")) && "1200".equals(doc.rowString(0, "uwater"))
                        && "32".equals(doc.rowString(0, "ware_id")));
    }

    @Test
    public void autopsyKeepsItsResultWhenEdited() throws Exception {
        // Rows are matched on batch_num, not vbillcode. The predicate checks that plan_id still
        // holds the picked plan after only onlys was edited, as the test name says.
        roundTrip(fromMenu(null, "剖检记录", AutopsyListActivity.class), AutopsyDetailActivity.class, "seex", "batch_num", form -> {
            assertEquals("12060", text(form, R.id.in_num_inputView));
            choose(form, R.id.plan_name_selectView, "腺胃炎");
            type(form, R.id.onlys_inputView, "3");
        }, form -> type(form, R.id.onlys_inputView, "4"),
                doc -> "4".equals(doc.rowString(0, "onlys")) && "2".equals(doc.rowString(0, "plan_id")));
    }

    @Test
    public void antibodyTest() throws Exception {
        // varieties_id is read at doc level, while the antibody id and average value come from the
        // first row.
        roundTrip(fromMenu(null, "抗体检测", AntibodyDetectionListActivity.class), AntibodyDetectionDetailActivity.class, "antrecd", "vbillcode", form -> {
            choose(form, R.id.ant_name_selectView, "禽流感H9");
            type(form, R.id.max_val_inputView, "11");
            type(form, R.id.min_val_inputView, "7");
            type(form, R.id.aver_val_inputView, "9.2");
            type(form, R.id.num_inputView, "20");
        }, form -> type(form, R.id.aver_val_inputView, "9.4"),
                doc -> "9.4".equals(doc.rowString(0, "aver_val")) && "3".equals(doc.rowString(0, "ant_id")) && "1".equals(doc.get("varieties_id")));
    }
}

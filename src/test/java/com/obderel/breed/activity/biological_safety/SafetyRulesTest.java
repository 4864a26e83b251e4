/*
 * Checks the validation and lookup rules of biological-safety detail forms opened directly rather
 * than from their list, all in one laying house. add opens a form in "add" mode and treats a
 * non-empty bill number as the sign that the first load is done. submitSays taps save and expects
 * a given toast; the form stays open. The tests cover how required fields are prompted row by row,
 * stock batches that follow the material and the record date, and refusing to save over a record
 * that did not load. One test also covers a material created from the form's plus button coming
 * back as the picked one.
 */
package com.obderel.breed.activity.biological_safety;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.biological_safety.autopsy.AutopsyDetailActivity;
import com.obderel.breed.activity.biological_safety.chicken_disinfection.ChickenDisinfectionDetailActivity;
import com.obderel.breed.activity.biological_safety.immune.ImmuneDetailActivity;
import com.obderel.breed.activity.biological_safety.medication.MedicationDetailActivity;
import com.obderel.breed.activity.file_management.material.MaterialDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;

public class SafetyRulesTest extends RecordTestCase {

    @Before
    public void inLayingHouse() {
        enter("13900000103", LAYING);
    }

    /**
     * Unlike RecordTestCase.loaded, this waits only for a non-empty bill, so it suits forms that
     * always show one.
     */
    private static <T extends Activity> T add(Class<T> type) {
        T form = open(type, "add", null, null);
        idleUntil(() -> !bill(form).isEmpty());
        settle(form);
        return form;
    }

    /**
     * Taps save without waiting for the form to finish and compares the message with the toast()
     * result.
     */
    private static void submitSays(Activity form, String message) throws Exception {
        click(form, R.id.submit_btn);
        assertEquals(message, toast());
    }

    @Test
    public void rowsAreCheckedInOrderAndABatchedMaterialNeedsItsStockBatch() throws Exception {
        // Each submit names the first missing field; filling that field moves the prompt on to the
        // next one.
        ImmuneDetailActivity form = add(ImmuneDetailActivity.class);
        submitSays(form, "请选择疫苗名称");
        choose(form, R.id.material_name_tv, "禽流感(H5+H7)三价灭活疫苗");
        submitSays(form, "请输入生产批号");
        type(form, R.id.pro_num_inputView, "QL2402-11");
        submitSays(form, "请选择库存批次号");
        choose(form, R.id.stock_num_selectView, "QL2402");
        // Switching the material asks for the stock batch again, so a change of material clears
        // the batch picked for the earlier one.
        choose(form, R.id.material_name_tv, "新城疫-传染性支气管炎二联活疫苗");
        submitSays(form, "请选择库存批次号");
        choose(form, R.id.material_name_tv, "禽流感(H5+H7)三价灭活疫苗");
        choose(form, R.id.stock_num_selectView, "QL2402");
        submitSays(form, "请输入剂量");
        type(form, R.id.doses_inputView, "0.5");
        submitSays(form, "请选择剂量单位");
        choose(form, R.id.doses_unit_selectView, "毫升");
        submitSays(form, "请输入用药量");
        type(form, R.id.dosage_inputView, "6");
        submitSays(form, "请选择接种途径");
        choose(form, R.id.roi_selectView, "胸肌注射");

        // add_ll appends a second, empty row, and the prompt goes back to the vaccine name, so
        // every row is checked, not only the first.
        click(form, R.id.add_ll);
        submitSays(form, "请选择疫苗名称");
        ViewGroup rows = form.findViewById(R.id.report_ll);
        // After the second row is deleted, the remaining row's delete button is hidden, so a form
        // always keeps at least one row.
        click(rows.getChildAt(1).findViewById(R.id.del_ll));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.del_ll).getVisibility());
        click(form, R.id.submit_btn);
        idleUntil(form::isFinishing);
        // The saved doc has a single row, and its stock_id belongs to the batch picked last.
        assertEquals(1, docs("imm").get(0).rows.size());
        assertEquals("802", docs("imm").get(0).rowString(0, "stock_id"));
    }

    @Test
    public void aRecordThatDidNotLoadIsNotSavedOver() throws Exception {
        // Opens in edit mode with an id the server reports as missing. The form can still be
        // filled in, but save is refused with a message and no seex doc is stored.
        AutopsyDetailActivity form = open(AutopsyDetailActivity.class, "edit", "id", "999999");
        settle(form);
        assertEquals("记录不存在", toast());
        click(form, R.id.add_ll);
        choose(form, R.id.plan_name_selectView, "腺胃炎");
        type(form, R.id.onlys_inputView, "3");
        submitSays(form, "未获取到剖检记录单详情");
        assertEquals(0, docs("seex").size());
    }

    @Test
    public void stockBatchesAreThoseInStoreOnTheRecordDate() throws Exception {
        MedicationDetailActivity form = add(MedicationDetailActivity.class);
        // The batch picker first asks for a material. A material with no batches gets its own
        // message, and one with batches lists them in order.
        click(form, R.id.stock_num_selectView);
        assertEquals("请选择药品名称", toast());
        choose(form, R.id.material_name_tv, "阿莫西林可溶性粉");
        click(form, R.id.stock_num_selectView);
        assertEquals("当前药品没有批次号", toast());
        choose(form, R.id.material_name_tv, "新城疫-传染性支气管炎二联活疫苗");
        click(form, R.id.stock_num_selectView);
        assertEquals(Arrays.asList("XZ2401", "XZ2406"), options());

        // Moving the record date 10 days earlier lowers the day-old count by 10 and clears the
        // material. After picking the material again, only the batch already in store by then is
        // offered.
        String dayOld = text(form, R.id.day_old_inputView);
        LocalDate earlier = LocalDate.now().minusDays(10);
        click(form, R.id.date_selectView);
        pickDate(earlier.getYear(), earlier.getMonthValue(), earlier.getDayOfMonth());
        settle(form);
        assertEquals(Integer.parseInt(dayOld) - 10, Integer.parseInt(text(form, R.id.day_old_inputView)));
        assertEquals("", text(form, R.id.material_name_tv));
        choose(form, R.id.material_name_tv, "新城疫-传染性支气管炎二联活疫苗");
        click(form, R.id.stock_num_selectView);
        assertEquals(Arrays.asList("XZ2401"), options());
    }

    @Test
    public void materialAddedWithPlusComesBackPicked() throws Exception {
        ChickenDisinfectionDetailActivity form = add(ChickenDisinfectionDetailActivity.class);
        // The plus button starts MaterialDetailActivity. It is built by hand from the next started
        // intent, because Robolectric does not launch it.
        click(form, R.id.add_material_name_tv);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MaterialDetailActivity material = Robolectric.buildActivity(MaterialDetailActivity.class, started).setup().get();
        settle(material);
        type(material, R.id.code_inputView, "SY009");
        ((EditText) material.findViewById(R.id.name_edt)).setText("过硫酸氢钾复合物粉");
        type(material, R.id.short_name_inputView, "卫可");
        type(material, R.id.specs_inputView, "1千克/桶");
        type(material, R.id.remarks_inputView, "过硫酸氢钾50%");
        choose(material, R.id.mat_selectView, "兽药");
        click(material, R.id.stop_time_selectView);
        pickDate(2030, 6, 30);
        choose(material, R.id.unit_selectView, "单计量单位", "袋");
        click(material, R.id.submit_btn);
        idleUntil(material::isFinishing);

        // The material screen's result code and intent are passed back by hand. The form then
        // shows the new material's name, puts its remarks in the main-component field, and finds
        // no stock batches for it.
        shadowOf(form).receiveResult(started, shadowOf(material).getResultCode(), shadowOf(material).getResultIntent());
        idleUntil(() -> "过硫酸氢钾复合物粉".equals(text(form, R.id.material_name_tv)));
        assertEquals("过硫酸氢钾50%", text(form, R.id.maincom_inputView));
        click(form, R.id.stock_num_selectView);
        assertEquals("当前药品没有批次号", toast());
    }
}

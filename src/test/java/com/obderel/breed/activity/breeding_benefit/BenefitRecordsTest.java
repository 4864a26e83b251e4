/*
 * Runs one create-then-edit check for each of six breeding-benefit records: two kinds of cost and
 * four kinds of income. Each test starts in the laying house. Each test opens a list screen from
 * the menu and passes roundTrip several things: the detail screen class, the stored collection and
 * its key field, a lambda that fills a new form, one that changes a single field, and a predicate
 * the stored document must meet. Every form picks batch DS2407, so all six checks depend on that
 * batch being offered in the laying house.
 */
package com.obderel.breed.activity.breeding_benefit;

import static org.junit.Assert.assertEquals;

import com.obderel.breed.R;
import com.obderel.breed.RecordTestCase;
import com.obderel.breed.activity.breeding_benefit.change_costs.ChangeCostsDetailActivity;
import com.obderel.breed.activity.breeding_benefit.change_costs.ChangeCostsListActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_manure_income.ChickenManureIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_manure_income.ChickenManureIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_sales_income.ChickenSalesIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.chicken_sales_income.ChickenSalesIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.eggs_income.EggsIncomeListActivity;
import com.obderel.breed.activity.breeding_benefit.fixed_costs.FixedCostsDetailActivity;
import com.obderel.breed.activity.breeding_benefit.fixed_costs.FixedCostsListActivity;
import com.obderel.breed.activity.breeding_benefit.other_income.OtherIncomeDetailActivity;
import com.obderel.breed.activity.breeding_benefit.other_income.OtherIncomeListActivity;
import com.obderel.lib_common.view.SelectTextView;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

public class BenefitRecordsTest extends RecordTestCase {

    /**
     * Year and month of today in yyyy-MM form, the first seven characters of the ISO date. The
     * variable-cost form is expected to show it already and to store it under month.
     */
    private static final String MONTH = LocalDate.now().toString().substring(0, 7);

    @Before
    public void inLayingHouse() {
        enter("13900000102", LAYING);
    }

    @Test
    public void variableCosts() throws Exception {
        // The new form must show the current month before anything is typed. The edit changes feed
        // only, so the unchanged vaccinal 800 and batch DS2407 in the stored document show that
        // the edit kept the other fields.
        roundTrip(fromMenu(null, "变动成本", ChangeCostsListActivity.class), ChangeCostsDetailActivity.class, "costo", "code", form -> {
            assertEquals(MONTH, ((SelectTextView) form.findViewById(R.id.month_selectView)).getTitleText());
            choose(form, R.id.batch_num_selectView, "DS2407");
            type(form, R.id.feed_inputView, "12000");
            type(form, R.id.vaccinal_inputView, "800");
        }, form -> type(form, R.id.feed_inputView, "12500"),
                doc -> "12500".equals(doc.get("feed")) && "800".equals(doc.get("vaccinal")) && MONTH.equals(doc.get("month"))
                        && "DS2407".equals(doc.get("batch_num")));
    }

    @Test
    public void fixedCosts() throws Exception {
        // No code is typed on this form, so the GD prefix checked on the stored document is a code
        // the screen supplied by itself.
        roundTrip(fromMenu(null, "固定成本", FixedCostsListActivity.class), FixedCostsDetailActivity.class, "costf", "code", form -> {
            choose(form, R.id.batch_num_selectView, "DS2407");
            type(form, R.id.baby_chick_inputView, "36000");
            type(form, R.id.rent_inputView, "5000");
        }, form -> type(form, R.id.rent_inputView, "5200"),
                doc -> "5200".equals(doc.get("rent")) && "36000".equals(doc.get("baby_chick")) && doc.get("code").startsWith("GD"));
    }

    @Test
    public void chickenSales() throws Exception {
        // The price is edited to a decimal, 27.5, and must be stored as exactly that string.
        roundTrip(fromMenu(null, "卖鸡收入", ChickenSalesIncomeListActivity.class), ChickenSalesIncomeDetailActivity.class, "sellc", "code", form -> {
            choose(form, R.id.batch_num_selectView, "DS2407");
            type(form, R.id.num_inputView, "500");
            type(form, R.id.price_inputView, "28");
        }, form -> type(form, R.id.price_inputView, "27.5"),
                doc -> "27.5".equals(doc.get("price")) && "500".equals(doc.get("num")));
    }

    @Test
    public void eggSales() throws Exception {
        // Egg grade is chosen by its label but stored as a number: switching to 破碎 on edit must
        // leave type equal to 2. The typed price lands under e_price, not price.
        roundTrip(fromMenu(null, "鸡蛋收入", EggsIncomeListActivity.class), EggsIncomeDetailActivity.class, "selle", "code", form -> {
            choose(form, R.id.batch_num_selectView, "DS2407");
            choose(form, R.id.eggs_type_selectView, "合格");
            type(form, R.id.egg_range_inputView, "55-65克");
            type(form, R.id.num_inputView, "36000");
            type(form, R.id.axe_inputView, "100");
            type(form, R.id.price_inputView, "0.9");
        }, form -> choose(form, R.id.eggs_type_selectView, "破碎"),
                doc -> "2".equals(doc.get("type")) && "0.9".equals(doc.get("e_price")) && "100".equals(doc.get("axe")));
    }

    @Test
    public void manureSales() throws Exception {
        // The manure price input is stored as d_price. The edit raises num from 12 to 13 and must
        // keep the price at 150.
        roundTrip(fromMenu(null, "鸡粪收入", ChickenManureIncomeListActivity.class), ChickenManureIncomeDetailActivity.class, "selld", "code", form -> {
            choose(form, R.id.batch_num_selectView, "DS2407");
            type(form, R.id.num_inputView, "12");
            type(form, R.id.price_inputView, "150");
        }, form -> type(form, R.id.num_inputView, "13"),
                doc -> "13".equals(doc.get("num")) && "150".equals(doc.get("d_price")));
    }

    @Test
    public void otherIncome() throws Exception {
        // Other income stores its price input as o_price. The Chinese remark must come through the
        // edit unchanged.
        roundTrip(fromMenu(null, "其他收入", OtherIncomeListActivity.class), OtherIncomeDetailActivity.class, "sello", "code", form -> {
            choose(form, R.id.batch_num_selectView, "DS2407");
            type(form, R.id.price_inputView, "600");
            type(form, R.id.remark_inputView, "旧蛋托回收");
        }, form -> type(form, R.id.price_inputView, "650"),
                doc -> "650".equals(doc.get("o_price")) && "旧蛋托回收".equals(doc.get("remark")));
    }
}

/*
 * Opens an egg post from the supply list and checks that its detail screen fills every egg field
 * after the asynchronous load, including the call-for-price display used when the price is zero.
 */
package com.obderel.module_supplydemand.activity.eggsupplydetails;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.SupplyTestCase;

import org.junit.Test;

public class EggSupplyDetailsActivityTest extends SupplyTestCase {

    @Test
    public void showsTheEggFieldsAndAsksToCallWhenThePriceIsZero() {
        signIn("13800138000");
        tap(row(openList().findViewById(R.id.recycler_view), 6));   // 106
        View page = startNext(EggSupplyDetailsActivity.class).getWindow().getDecorView();
        // The detail is loaded asynchronously, so the test waits until the kind field has text
        // before reading any field.
        idleUntil(() -> text(page, R.id.egg_kind_tv).length() > 0);

        assertEquals("土鸡蛋散养", text(page, R.id.egg_kind_tv));
        // With a zero price, the call label is shown and the price row is hidden.
        assertEquals("电议", text(page, R.id.price_tel_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.price_tel_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.price1_ll).getVisibility());
        assertEquals("64人浏览", text(page, R.id.page_view_tv));
        assertEquals("浅褐", text(page, R.id.eggshell_color_tv));
        // Weight and stock are shown with their unit after a space.
        assertEquals("约45 g", text(page, R.id.single_egg_weight_tv));
        assertEquals("2026-11-29", text(page, R.id.produced_date_tv));
        assertEquals("800 斤", text(page, R.id.stock_tv));
        assertEquals("湖北省荆州市荆州区", text(page, R.id.area_tv));
        assertEquals("荆州山林散养基地", text(page, R.id.chicken_house_name_tv));
    }
}

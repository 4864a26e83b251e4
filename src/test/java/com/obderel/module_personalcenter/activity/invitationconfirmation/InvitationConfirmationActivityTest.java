/*
 * Follows a prize claim from the invitation confirmation page through the shipping-address picker
 * and back. With two saved addresses, the first is shown and marked default. Picking the second
 * switches the claim page to it, and submitting records a claim in the server state with that
 * address. The dialog's record link then leads to the invitation records. The icon helper reads
 * which drawable resource a row's choose icon was created from.
 */
package com.obderel.module_personalcenter.activity.invitationconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.chooseshippingaddress.ChooseShippingAddressActivity;
import com.obderel.module_personalcenter.activity.invitationrecord.InvitationRecordActivity;
import com.obderel.server.PersonalState;
import com.obderel.server.Store;

import org.junit.Test;

public class InvitationConfirmationActivityTest extends PersonalTestCase {

    @Test
    public void claimsThePrizeToTheChosenAddress() {
        Store.User user = signIn("13800138000");
        address(user, "张三", "河南", "郑州", "农业路1号");
        address(user, "李四", "河北", "保定", "东风路2号");
        InvitationConfirmationActivity claim = claimPage(2);
        assertEquals("鸡舍电子温湿度计", text(claim, R.id.gift_name_tv));
        idleUntil(() -> "张三".equals(text(claim, R.id.name_tv)));
        // The first saved address is filled in, its province, city and street joined with hyphens.
        assertEquals("河南-郑州-农业路1号", text(claim, R.id.address_tv));

        tap(claim, R.id.address_rl);
        ChooseShippingAddressActivity choose = startNext(ChooseShippingAddressActivity.class);
        idleUntil(() -> rows(choose, R.id.mall_address_list) == 2);
        assertEquals(View.VISIBLE, row(choose, R.id.mall_address_list, 0).findViewById(R.id.default_sign_tv).getVisibility());
        // Row 0 shows the checked icon because it is the current address; row 1 shows the
        // unchecked one.
        assertEquals(R.mipmap.checken_group_state_check_true, icon(row(choose, R.id.mall_address_list, 0)));
        assertEquals(R.mipmap.checken_group_state_check_false, icon(row(choose, R.id.mall_address_list, 1)));
        tap(row(choose, R.id.mall_address_list, 1));
        // Tapping a row both finishes the picker and hands the choice back, so the claim page
        // shows the second name with no reload.
        assertTrue(choose.isFinishing());
        assertEquals("李四", text(claim, R.id.name_tv));

        tap(claim, R.id.receive_tv);
        idleUntil(() -> !state().claims.isEmpty());
        PersonalState.Claim sent = state().claims.get(0);
        // The stored claim carries prize id 3 although claimPage was given 2. The address is the
        // picked one, joined the same way as on screen.
        assertEquals("3", sent.prizeId);
        assertEquals("李四", sent.name);
        assertEquals("河北-保定-东风路2号", sent.addr);
        // The record link in the confirmation dialog finishes the claim page and opens the records
        // screen.
        tapInDialog(R.id.look_record_tv);
        assertTrue(claim.isFinishing());
        startNext(InvitationRecordActivity.class);
    }

    private static int icon(View row) {
        // Robolectric's drawable shadow exposes the resource id the drawable was created from, so
        // icons are compared by id rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.address_choose_icon)).getDrawable()).getCreatedFromResId();
    }
}

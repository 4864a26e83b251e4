/*
 * Checks the address picker reached from the prize-claim page when the user's addresses are
 * cleared after the claim page has already shown one. The picker must show its empty placeholder
 * and hide the list. That empty state leads to the add-address form, and back then closes the
 * picker.
 */
package com.obderel.module_personalcenter.activity.chooseshippingaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.addaddress.AddAddressActivity;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.server.Store;

import org.junit.Test;

public class ChooseShippingAddressActivityTest extends PersonalTestCase {

    @Test
    public void anEmptyAddressBookShowsThePlaceholderAndOpensTheForm() {
        Store.User user = signIn("13800138000");
        address(user, "张三", "河南", "郑州", "农业路1号");
        InvitationConfirmationActivity claim = claimPage(2);
        idleUntil(() -> "张三".equals(text(claim, R.id.name_tv)));

        // the address goes (removed elsewhere) before the user opens the list
        state().addresses(user).clear();
        tap(claim, R.id.address_rl);
        ChooseShippingAddressActivity choose = startNext(ChooseShippingAddressActivity.class);
        // The placeholder's visibility is the condition waited on, since the list loads after the
        // screen starts. The hidden list is checked only once the placeholder shows.
        idleUntil(() -> choose.findViewById(R.id.no_address).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, choose.findViewById(R.id.mall_address_list).getVisibility());
        // No tap comes before this, so the empty picker itself is expected to have started the
        // add-address form.
        startNext(AddAddressActivity.class);
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
    }
}

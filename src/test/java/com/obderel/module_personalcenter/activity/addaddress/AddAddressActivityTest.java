/*
 * Adds a first address from a prize claim. With no address kept, the claim shows its empty-address
 * row, which opens the add form. Each press of confirm is refused with one field's toast until
 * that field is filled in turn. The saved address becomes the default, and picking it on the
 * chooser fills the claim.
 */
package com.obderel.module_personalcenter.activity.addaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.chooseshippingaddress.ChooseShippingAddressActivity;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.server.PersonalState;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddAddressActivityTest extends PersonalTestCase {

    @Test
    public void addsTheFirstAddressAsDefaultFromTheClaim() {
        Store.User user = signIn("13800138000");
        // Tab 2 is the third prize on the invite page.
        InvitationConfirmationActivity claim = claimPage(2);
        // The user has no address yet, so the claim shows address_null, polled because it depends
        // on the server's answer.
        idleUntil(() -> claim.findViewById(R.id.address_null).getVisibility() == View.VISIBLE);
        tap(claim, R.id.address_null);
        AddAddressActivity form = startNext(AddAddressActivity.class);

        // Each step is the toast expected on confirm, then the field to fill (as a string id, or
        // "0" for the region picker) and its text. A 10-digit phone fails first and is then
        // corrected.
        String[][] steps = {
                {"请填写收货人姓名！", R.id.address_name + "", "张三"},
                {"请填写收货人联系方式！", R.id.address_phone + "", "1360000111"},
                {"请填写正确的手机号！", R.id.address_phone + "", "13600001111"},
                {"请选择送货地区！", "0", ""},
                {"请填写详细收货地址！", R.id.address_address + "", "经十路88号"}};
        for (String[] step : steps) {
            tap(form, R.id.address_confirm);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if ("0".equals(step[1])) {
                tap(form, R.id.address_area_rl);
                // Confirming the region dialog without changes picks its shown default,
                // 山东省,济南市,历下区.
                tapInDialog(R.id.address_sure_tv);
                assertEquals("山东省,济南市,历下区", text(form, R.id.address_area_tv));
            } else {
                type(form, Integer.parseInt(step[1]), step[2]);
            }
        }
        tap(form, R.id.address_confirm);
        idleUntil(form::isFinishing);
        PersonalState.Address added = state().addresses(user).get(0);
        // The first address a user keeps is saved with status "1", the default.
        assertEquals("1", added.status);
        assertEquals("山东省 济南市 历下区 经十路88号", added.province + " " + added.city + " " + added.county + " " + added.addr);

        // Once the form finishes, the chooser opens next with the one new address.
        ChooseShippingAddressActivity choose = startNext(ChooseShippingAddressActivity.class);
        idleUntil(() -> rows(choose, R.id.mall_address_list) == 1);
        tap(row(choose, R.id.mall_address_list, 0));
        assertTrue(choose.isFinishing());
        // The claim joins the chosen address's parts with dashes.
        assertEquals("山东省-济南市-历下区-经十路88号", text(claim, R.id.address_tv));
    }
}

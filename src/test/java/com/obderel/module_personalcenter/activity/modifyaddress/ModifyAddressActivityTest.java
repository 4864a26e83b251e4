/*
 * Edits a saved shipping address from the picker in the claim flow. The form is opened for result
 * from the picker, the name is retyped, and a new area is chosen in the wheel dialog before
 * confirming. The test then checks that the Address object kept from setup was changed in place,
 * and that the address list follows.
 */
package com.obderel.module_personalcenter.activity.modifyaddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.NumberPicker;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.addresslist.AddressListActivity;
import com.obderel.module_personalcenter.activity.chooseshippingaddress.ChooseShippingAddressActivity;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.server.PersonalState;
import com.obderel.server.Store;

import org.junit.Test;

public class ModifyAddressActivityTest extends PersonalTestCase {

    @Test
    public void savesTheEditedNameAndThePickedArea() {
        Store.User user = signIn("13800138000");
        PersonalState.Address kept = address(user, "张三", "河南", "郑州", "农业路1号");
        InvitationConfirmationActivity claim = claimPage(2);
        idleUntil(() -> "张三".equals(text(claim, R.id.name_tv)));
        tap(claim, R.id.address_rl);
        ChooseShippingAddressActivity choose = startNext(ChooseShippingAddressActivity.class);
        idleUntil(() -> rows(choose, R.id.mall_address_list) == 1);
        tap(row(choose, R.id.mall_address_list, 0).findViewById(R.id.address_modify_layout));
        ModifyAddressActivity form = startForResult(choose, ModifyAddressActivity.class);
        // The area line starts from the stored province and city, joined by a comma.
        assertEquals("河南,郑州", text(form, R.id.address_area_tv));

        type(form, R.id.address_name, "张建国");
        tap(form, R.id.address_area_rl);
        settle();
        NumberPicker province = inDialog(R.id.province_wheel);
        // setValue does not fire the change listener, so the listener is called by hand with the
        // old and new index. This lets the city and county wheels follow province 0.
        int from = province.getValue();
        province.setValue(0);
        shadowOf(province).getOnValueChangeListener().onValueChange(province, from, 0);
        tapInDialog(R.id.address_sure_tv);
        // Province 0 resolves to its first city and county, so the picked area now has three
        // parts.
        assertEquals("北京市,北京市,东城区", text(form, R.id.address_area_tv));
        tap(form, R.id.address_confirm);

        idleUntil(form::isFinishing);
        assertEquals("张建国", kept.name);
        // kept is the object returned when the address was seeded, so its fields show the update
        // reached that stored entry. The parts are joined with spaces only for this assertion.
        assertEquals("北京市 北京市 东城区", kept.province + " " + kept.city + " " + kept.county);
        startNext(AddressListActivity.class);
    }
}

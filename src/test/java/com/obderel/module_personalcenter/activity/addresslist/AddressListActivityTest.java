/*
 * Tests of the address list. openAfterAdding keeps two addresses on the server and adds a third
 * through the claim, chooser and add form, then opens the list with three rows. The tests check
 * that the default comes first and that deletion needs a confirm. They also check that editing
 * opens the modify screen, that the default cannot be deleted and that setting a new default
 * leaves exactly one.
 */
package com.obderel.module_personalcenter.activity.addresslist;

import static org.junit.Assert.assertEquals;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.addaddress.AddAddressActivity;
import com.obderel.module_personalcenter.activity.chooseshippingaddress.ChooseShippingAddressActivity;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.module_personalcenter.activity.modifyaddress.ModifyAddressActivity;
import com.obderel.server.PersonalState;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AddressListActivityTest extends PersonalTestCase {

    @Test
    public void listsTheDefaultFirstDeletesAfterConfirmAndEdits() {
        Store.User user = signIn("13800138000");
        AddressListActivity list = openAfterAdding(user);
        // kept is the server's own list for the user, so later size checks see deletions made
        // through the screen.
        List<PersonalState.Address> kept = state().addresses(user);
        assertEquals("张三", text(row(list, R.id.mall_address_list, 0), R.id.address_name));
        assertEquals("默认地址", text(row(list, R.id.mall_address_list, 0), R.id.address_defult_tv));
        // Only the default row reads 默认地址, and the others offer 设为默认.
        assertEquals("设为默认", text(row(list, R.id.mall_address_list, 2), R.id.address_defult_tv));

        tap(row(list, R.id.mall_address_list, 2).findViewById(R.id.address_del_layout));
        tapInDialog(R.id.text_sure);
        // Both the server's list and the screen must drop to two rows.
        idleUntil(() -> kept.size() == 2 && rows(list, R.id.mall_address_list) == 2);

        tap(row(list, R.id.mall_address_list, 1).findViewById(R.id.address_modify_layout));
        // Editing is started for a result, so it is taken from the list's pending result requests.
        ModifyAddressActivity modify = startForResult(list, ModifyAddressActivity.class);
        assertEquals(text(row(list, R.id.mall_address_list, 1), R.id.address_name), text(modify, R.id.address_name));

        tap(list, R.id.add_new_address);
        startNext(AddAddressActivity.class);
    }

    @Test
    public void oneDefaultWhichCannotBeDeleted() {
        Store.User user = signIn("13800138000");
        AddressListActivity list = openAfterAdding(user);
        List<PersonalState.Address> kept = state().addresses(user);
        tap(row(list, R.id.mall_address_list, 0).findViewById(R.id.address_del_layout));
        // Deleting the default is refused at once, with no dialog and no request.
        assertEquals("请更换默认地址后再删除该地址", ShadowToast.getTextOfLatestToast());

        String second = text(row(list, R.id.mall_address_list, 1), R.id.address_name);
        tap(row(list, R.id.mall_address_list, 1).findViewById(R.id.address_defult_layout));
        // textIn returns null while the list is rebuilt, so this polls until the former second
        // address is the first row.
        idleUntil(() -> second.equals(textIn(list, R.id.mall_address_list, 0, R.id.address_name)));
        assertEquals("默认地址", text(row(list, R.id.mall_address_list, 0), R.id.address_defult_tv));
        // Counts status "1" across all kept addresses: exactly one default must remain, and none
        // is deleted.
        int defaults = 0;
        for (PersonalState.Address a : kept) {
            defaults += "1".equals(a.status) ? 1 : 0;
        }
        assertEquals(1, defaults);
        assertEquals(3, kept.size());
    }

    /** Two addresses kept, a third added from the claim's address list: the list of addresses opens. */
    private static AddressListActivity openAfterAdding(Store.User user) {
        // address() makes the first one kept the default, so 张三 is the default and 李四 is not.
        address(user, "张三", "河南", "郑州", "农业路1号");
        address(user, "李四", "河北", "保定", "东风路2号");
        InvitationConfirmationActivity claim = claimPage(2);
        // The claim fills its address from the default, polled until 张三 shows.
        idleUntil(() -> "张三".equals(text(claim, R.id.name_tv)));
        tap(claim, R.id.address_rl);
        ChooseShippingAddressActivity choose = startNext(ChooseShippingAddressActivity.class);
        tap(choose, R.id.add_new_address);
        // The chooser starts the add form for a result, so it is taken from the chooser's result
        // requests.
        AddAddressActivity form = startForResult(choose, AddAddressActivity.class);
        type(form, R.id.address_name, "王五");
        type(form, R.id.address_phone, "13700009999");
        tap(form, R.id.address_area_rl);
        tapInDialog(R.id.address_sure_tv);
        type(form, R.id.address_address, "经十路88号");
        tap(form, R.id.address_confirm);
        idleUntil(form::isFinishing);
        // After the form finishes, the address list is the next activity started, and it is ready
        // once it shows all three.
        AddressListActivity list = startNext(AddressListActivity.class);
        idleUntil(() -> rows(list, R.id.mall_address_list) == 3);
        return list;
    }
}

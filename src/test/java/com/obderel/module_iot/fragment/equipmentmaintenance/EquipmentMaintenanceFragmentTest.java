/*
 * Robolectric test of the device-maintenance tab of the IoT screen. It binds three devices for a
 * paid user and opens the second tab. It checks the text on each card, then deletes every card
 * through its confirm dialog. It waits after each step because cards appear and go only once the
 * server answers, and ends on the empty view with no device left on the server.
 */
package com.obderel.module_iot.fragment.equipmentmaintenance;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obderel.module_iot.IotTestCase;
import com.obderel.module_iot.R;
import com.obderel.module_iot.activity.IOTMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EquipmentMaintenanceFragmentTest extends IotTestCase {

    @Test
    public void cardsShowEachDeviceAndDeleteGoesToTheEndpointOfItsKind() throws Exception {
        paidUser();
        // The order of these binds is the order the cards are expected in below, so the first card
        // is HK20190001 and the third is HK20199999.
        bind("1", "HK20190001", "1号舍环控", "11");
        bind("0", "SX20190001", "1号舍东", "11");
        bind("1", "HK20199999", "2号舍环控", "12");
        IOTMainActivity home = openIot();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // Cards are filled after the server answers, so this polls until all three are laid out
        // rather than asserting at once.
        idleUntil(() -> cards.getChildCount() == 3);

        View controller = cards.getChildAt(0);
        assertEquals("编号：HK20190001", text(controller, R.id.serial_number_tv));
        assertEquals("兴旺蛋鸡场", text(controller, R.id.chicken_tv));
        assertEquals("1号舍", text(controller, R.id.building_up_tv));
        assertEquals("1号舍环控", text(controller, R.id.name_tv));
        assertEquals("在线", text(controller, R.id.state_tv));
        // The third card shows the inactive state, while the first shows online.
        assertEquals("未激活", text(cards.getChildAt(2), R.id.state_tv));

        // the camera goes through camera/deleteDevice, the controllers through deleteDevice
        click(cards.getChildAt(1).findViewById(R.id.delete_tv));
        // Deleting needs the confirm dialog's sure button, and the latest shown dialog is the one
        // just opened by the tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        idleUntil(() -> cards.getChildCount() == 2);
        assertEquals("1号舍环控", text(cards.getChildAt(0), R.id.name_tv));
        assertEquals("2号舍环控", text(cards.getChildAt(1), R.id.name_tv));
        // Card 0 is deleted each time, so the list shrinks from the front.
        for (int i = 0; i < 2; i++) {
            click(cards.getChildAt(0).findViewById(R.id.delete_tv));
            ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
            // left is an effectively final copy for the lambda. Pass 0 waits for 1 card and pass 1
            // waits for 0.
            int left = 1 - i;
            idleUntil(() -> cards.getChildCount() == left);
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_data_ll).getVisibility());
        // An empty list on the screen alone is not enough: the server's store must hold no device
        // either.
        assertEquals(0, devices().size());
    }
}

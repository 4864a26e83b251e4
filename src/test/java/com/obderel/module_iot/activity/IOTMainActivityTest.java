/*
 * Covers IOTMainActivity's gate on the iotPaid flag. A paid user gets two tabs whose selection
 * switches the title, and the second tab shows a "新增" button that a real tap turns into the
 * add-device screen. A user without the flag gets a toast, the activity finishes and no tabs are
 * added.
 */
package com.obderel.module_iot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.module_iot.IotTestCase;
import com.obderel.module_iot.R;
import com.obderel.module_iot.activity.addequipment.AddEquipmentActivity;

import org.junit.Test;

public class IOTMainActivityTest extends IotTestCase {

    @Test
    public void paidUserGetsOverviewAndDeviceTabsAndAddButton() {
        paidUser();
        IOTMainActivity activity = openIot();
        // brushUser told the IoT host the user's farms: the overview shows them as tabs
        TabLayout farms = activity.findViewById(R.id.farm_tablayout);
        idleUntil(() -> farms.getTabCount() == 2);
        assertEquals("环控数据总览", text(activity, R.id.title));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Selecting tab 1 switches the title and brings up right_button, which is hidden until
        // then.
        tabs.getTabAt(1).select();
        assertEquals("环控设备维护", text(activity, R.id.title));
        TextView add = activity.findViewById(R.id.right_button);
        assertEquals("新增", add.getText().toString());
        assertTrue(add.isShown());
        // tap sends a touch at the button's centre through the root view, so the button must be
        // the view that actually receives it.
        tap(add);
        assertEquals("新增环控设备", text(startNext(AddEquipmentActivity.class), R.id.title));
    }

    @Test
    public void userWhoDidNotBuyIotIsTurnedAway() {
        // signIn alone leaves iotPaid unset, unlike paidUser.
        signIn("13912345678");
        ARouter.getInstance().build("/iot/IOTMainActivity").navigation();
        IOTMainActivity activity = startNext(IOTMainActivity.class);
        idleUntil(activity::isFinishing);
        assertEquals("您还没有购买物联网", toast());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }
}

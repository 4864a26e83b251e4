/*
 * Drives the add/modify device form end to end against the stub IoT host. It picks the type and
 * batch through the options picker, fills the fields, scans a code and submits, then reads the
 * stored device back with devices(). The tests share the home and form fields, set by openAdd or
 * inline; input and phone look up views on whatever form is current. The validation test walks the
 * required fields in order, each submit naming the next one and storing nothing. The last test
 * edits a bound device from the list and then opens it read-only.
 */
package com.obderel.module_iot.activity.addequipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obderel.lib_common.activity.scanqrcode.ScanQRCodeActivity;
import com.obderel.lib_common.view.InputEditTextView;
import com.obderel.lib_common.view.SelectTextView;
import com.obderel.module_iot.IotTestCase;
import com.obderel.module_iot.R;
import com.obderel.module_iot.activity.IOTMainActivity;

import org.junit.Test;

public class AddEquipmentActivityTest extends IotTestCase {

    /**
     * The IoT home the form was opened from; the modify test reuses its device list after the form
     * closes.
     */
    private IOTMainActivity home;
    /**
     * The form under test; it is reassigned when the modify test opens a second form.
     */
    private AddEquipmentActivity form;

    /** The add screen as the device tab's "新增" opens it, once it has the user's farms. */
    private void openAdd() {
        home = openIot();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        click(home.findViewById(R.id.right_layout));
        form = startNext(AddEquipmentActivity.class);
        settle();
    }

    @Test
    public void addsAControllerWithItsAlarmsAndAScannedCode() throws Exception {
        paidUser();
        openAdd();
        click(form.findViewById(R.id.device_type_selectView));
        // Row 1 is the controller type; the form then fills the serial field with an HK code,
        // which the test waits for.
        pick(1);
        idleUntil(() -> input(R.id.serial_number_inputView).getTitleText().startsWith("HK"));
        click(form.findViewById(R.id.chicken_selectView));
        // Farm row 0 with batch row 1 selects farm 5's batch 12 ("2号舍"), matching the stored
        // farm/batch check below.
        pick(0, 1);
        input(R.id.name_inputView).setTitleText("2号舍环控");
        click(form.findViewById(R.id.scan_qr_img));
        // The scan button starts ScanQRCodeActivity for a result; the faked result with
        // result_type 1 puts HK20190002 into node_id, while code keeps the generated serial.
        Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "HK20190002"));
        // Turning the environment switch on stores warning_bs "1"; alarm way row 1 is then stored
        // as warning_defined "2" with all four limits.
        form.findViewById(R.id.environment_switch).performClick();
        click(form.findViewById(R.id.alarm_way_selectView));
        pick(1);
        input(R.id.max_temp_inputView).setTitleText("30");
        input(R.id.min_temp_inputView).setTitleText("20");
        input(R.id.max_humi_inputView).setTitleText("75");
        input(R.id.min_humi_inputView).setTitleText("50");
        phone(R.id.add_env_phone_ll, 0).setText("13800138000");
        // add_env_phone_tv is clicked after the first phone is filled; only that first row's
        // number is asserted.
        click(form.findViewById(R.id.add_env_phone_tv));
        form.findViewById(R.id.offline_switch).performClick();
        phone(R.id.add_offline_phone_ll, 0).setText("13900139000");
        // Read before submitting, because the stored code must equal this generated serial, not
        // the scanned value.
        String serial = input(R.id.serial_number_inputView).getTitleText();
        click(form.findViewById(R.id.submit_btn));
        idleUntil(form::isFinishing);

        // The user had no devices bound before, so the first entry is the one just added.
        JsonObject device = devices().get(0).getAsJsonObject();
        assertEquals("1", device.get("device_type").getAsString());
        assertEquals("HK20190002", device.get("node_id").getAsString());
        assertEquals(serial, device.get("code").getAsString());
        assertEquals("兴旺蛋鸡场/12/2号舍", device.get("farm_name").getAsString() + "/" + device.get("batch_id").getAsString()
                + "/" + device.get("batch_name").getAsString());
        assertEquals("1/2/30/20/75/50", device.get("warning_bs").getAsString() + "/" + device.get("warning_defined").getAsString()
                + "/" + device.get("max_temp").getAsString() + "/" + device.get("min_temp").getAsString()
                + "/" + device.get("max_humi").getAsString() + "/" + device.get("min_humi").getAsString());
        assertEquals("13800138000", device.get("phone").getAsString());
        assertEquals("13900139000", device.get("offline_phone").getAsString());
    }

    @Test
    public void aCameraTakesNoAlarmsAndGoesToTheCameraEndpoint() throws Exception {
        paidUser();
        openAdd();
        click(form.findViewById(R.id.device_type_selectView));
        // Row 0 is the camera type: the serial gets an SX code and both alarm phone sections stay
        // hidden.
        pick(0);
        idleUntil(() -> input(R.id.serial_number_inputView).getTitleText().startsWith("SX"));
        assertEquals(View.GONE, form.findViewById(R.id.env_phone_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.offline_phone_ll).getVisibility());
        click(form.findViewById(R.id.chicken_selectView));
        // Farm row 1 with batch row 0 selects farm 6's batch 13.
        pick(1, 0);
        input(R.id.name_inputView).setTitleText("育雏棚南");
        ((EditText) form.findViewById(R.id.code_edt)).setText("SX20190001");
        click(form.findViewById(R.id.submit_btn));
        idleUntil(form::isFinishing);

        JsonObject device = devices().get(0).getAsJsonObject();
        assertEquals("0", device.get("device_type").getAsString());
        assertEquals("SX20190001/育雏棚南/13", device.get("node_id").getAsString() + "/"
                + device.get("device_name").getAsString() + "/" + device.get("batch_id").getAsString());
    }

    @Test
    public void theFormSaysWhatIsMissingOrWrongAndSendsNothing() throws Exception {
        paidUser();
        openAdd();
        View submit = form.findViewById(R.id.submit_btn);
        // Each submit stops at the first missing or wrong field and toasts it; filling that field
        // moves the message on to the next one.
        click(submit);
        assertEquals("请选择设备类型", toast());
        click(form.findViewById(R.id.device_type_selectView));
        pick(1);
        click(submit);
        assertEquals("请选择养殖场", toast());
        click(form.findViewById(R.id.chicken_selectView));
        pick(0, 0);
        click(submit);
        assertEquals("请填写设备名称（位置）", toast());
        input(R.id.name_inputView).setTitleText("1号舍环控");
        click(submit);
        assertEquals("请填写设备编码", toast());
        ((EditText) form.findViewById(R.id.code_edt)).setText("HK20190001");
        // Turning environment alarms on adds the alarm way, the limits and the phone to the
        // required fields.
        form.findViewById(R.id.environment_switch).performClick();
        click(submit);
        assertEquals("请选择环境报警的报警方式", toast());
        click(form.findViewById(R.id.alarm_way_selectView));
        pick(1);
        click(submit);
        assertEquals("请填写环境报警温度最大值", toast());
        // With alarm way row 0 the temperature limits are no longer asked for, so the next message
        // concerns the phone.
        click(form.findViewById(R.id.alarm_way_selectView));
        pick(0);
        // A seven-digit number is rejected as malformed, and an empty one as missing.
        phone(R.id.add_env_phone_ll, 0).setText("1380013");
        click(submit);
        assertEquals("环境报警手机号输入不正确", toast());
        phone(R.id.add_env_phone_ll, 0).setText("");
        click(submit);
        assertEquals("请填写环境报警手机号", toast());
        phone(R.id.add_env_phone_ll, 0).setText("13800138000");
        form.findViewById(R.id.offline_switch).performClick();
        click(submit);
        assertEquals("请填写离线报警手机号", toast());
        // None of the failed submits finished the form or stored a device.
        assertFalse(form.isFinishing());
        assertEquals(0, devices().size());
    }

    @Test
    public void modifyFromTheListChangesTheDeviceAndDetailsAreReadOnly() throws Exception {
        paidUser();
        bind("1", "HK20190001", "1号舍环控", "11");
        home = openIot();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // One card, for the single bound device.
        idleUntil(() -> cards.getChildCount() == 1);

        // modify_tv opens the form in modify mode, prefilled from the device; saving replaces its
        // name without adding a second device.
        click(cards.getChildAt(0).findViewById(R.id.modify_tv));
        form = startNext(AddEquipmentActivity.class);
        assertEquals("修改环控设备", text(form, R.id.title));
        assertEquals("1号舍环控", input(R.id.name_inputView).getTitleText());
        assertEquals("HK20190001", ((EditText) form.findViewById(R.id.code_edt)).getText().toString());
        input(R.id.name_inputView).setTitleText("1号舍前端环控");
        click(form.findViewById(R.id.submit_btn));
        idleUntil(form::isFinishing);
        assertEquals("1号舍前端环控", devices().get(0).getAsJsonObject().get("device_name").getAsString());
        assertEquals(1, devices().size());

        // Tapping the card itself opens the same activity as a read-only detail: no submit button,
        // and code and type disabled.
        click(cards.getChildAt(0));
        form = startNext(AddEquipmentActivity.class);
        assertEquals("设备详情", text(form, R.id.title));
        assertEquals(View.GONE, form.findViewById(R.id.submit_btn).getVisibility());
        assertFalse(form.findViewById(R.id.code_edt).isEnabled());
        assertFalse(form.findViewById(R.id.device_type_selectView).isEnabled());
        assertTrue(((SelectTextView) form.findViewById(R.id.device_type_selectView)).getTitleText().contains("环控器"));
    }

    private InputEditTextView input(int id) {
        return form.findViewById(id);
    }

    /**
     * The phone EditText in the given row of a phone list container.
     */
    private EditText phone(int list, int row) {
        return ((ViewGroup) form.findViewById(list)).getChildAt(row).findViewById(R.id.warning_phone_edt);
    }
}

/*
 * Drives the chicken-supply publish form through the stub server and checks both what a finished
 * post stores and how the form refuses one that is not ready. Both tests reach the form through
 * open(), which taps the list screen's publish button. Dialogs are answered by pickDate and
 * pickUnit, which first let the dialog show with settle() and then take the latest alert dialog.
 * Fields are filled with type(), which goes through setText so the form's own input handling still
 * runs. Permissions have to be granted before the form opens, because the picture slot starts the
 * gallery straight away.
 */
package com.obderel.module_supplydemand.activity.chickensupplypublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.SupplyTestCase;
import com.obderel.server.Store;
import com.obderel.server.StubServer;
import com.obderel.server.SupplyState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

public class ChickenSupplyPublishActivityNewTest extends SupplyTestCase {

    /**
     * Starts from the supply list and returns the form activity that the publish tap launched, so
     * callers must already be signed in.
     */
    private ChickenSupplyPublishActivityNew open() {
        tap(openList().findViewById(R.id.publish_tv));
        return startNext(ChickenSupplyPublishActivityNew.class);
    }

    @Test
    public void publishesAChickenSupplyWithPictureAddressDatesAndUnit() throws Exception {
        Store.User user = signIn("13800138000");
        // Granted before open() so that tapping the picture slot starts the gallery pick intent
        // that the test reads at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ChickenSupplyPublishActivityNew activity = open();

        // a picture: the gallery gives one, the crop app writes it out, the server keeps it
        RecyclerView pictures = activity.findViewById(R.id.add_pics_recycler_view);
        // Row 0 of the picture list is the slot that starts the pick; after one picture is added
        // the adapter count goes from its starting size to 2.
        tap(row(pictures, 0).findViewById(R.id.item_image));
        ShadowActivity screen = shadowOf(activity);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the gallery result to the activity's onActivityResult, which answers by starting
        // the crop intent read on the next line.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries no data, so the activity reads its output from this file in the
        // external cache dir; it has to be written, from the Base64 literal's bytes, before the
        // result below is delivered.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), "tupian_out.jpg"))) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous, so the test waits for the adapter to show the new picture
        // instead of asserting at once.
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);

        // the address wheel's pick is turned into coordinates by the server
        tap(activity.findViewById(R.id.address_tv));
        // Confirms the address popup with its default wheel selection, which gives the province,
        // city and district text checked next.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.address_sure_tv));
        assertEquals("山东省济南市历下区", text(activity.getWindow().getDecorView(), R.id.address_tv));

        tap(activity.findViewById(R.id.in_chicken_date_rl));
        // Months are zero-based, as DatePickerDialog.updateDate takes them, so month 9 is stored
        // as month 10 in in_date below.
        pickDate(2026, 9, 1);
        tap(activity.findViewById(R.id.out_chicken_date_rl));
        pickDate(2027, 0, 15);
        tap(activity.findViewById(R.id.unit_rl));
        // Unit index 0 is stored as "只", as asserted below.
        pickUnit(0);

        type(activity, R.id.title_edt, "海兰褐青年鸡出栏");
        type(activity, R.id.day_old_edt, "100");
        type(activity, R.id.feeds_edt, "全价育成料");
        type(activity, R.id.in_chicket_num_edt, "5000");
        type(activity, R.id.hand_num_edt, "4980");
        type(activity, R.id.immune_edt, "新城疫、禽流感");
        type(activity, R.id.farm_name_edt, "历下青禾鸡场");
        type(activity, R.id.farm_description_edt, "欢迎来场看鸡");
        type(activity, R.id.phone_edt, "13800138000");
        type(activity, R.id.price_edt, "18.5");
        tap(activity.findViewById(R.id.publish_tv));
        // The form finishes itself only after the server accepts the post, so waiting for
        // isFinishing also waits for the request.
        idleUntil(activity::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // get(0) relies on the store listing the newly published post ahead of the seeded ones.
        SupplyState.Post post = server.store().state(SupplyState.class).posts(server.store()).get(0);
        assertEquals(user.phone, post.owner);
        assertEquals("1", post.type);
        assertEquals(1, post.pictures.size());
        // The stored picture URL is the server's base URL plus an image key, so stripping the base
        // leaves the key the store can look up.
        assertNotNull(server.store().image(post.pictures.get(0).replace(server.baseUrl(StubServer.NEW), "")));
        assertEquals("海兰褐青年鸡出栏", post.get("title"));
        assertEquals("2026-10-01", post.get("in_date"));
        assertEquals("2027-01-15", post.get("out_date"));
        assertEquals("只", post.get("unit"));
        assertEquals("18.5", post.get("price"));
        // Latitude and longitude come back as four-decimal strings from the server's lookup of the
        // chosen address.
        assertEquals("36.6657", post.get("lat"));
        assertEquals("117.0760", post.get("lon"));
        assertEquals("4980", post.get("hand_num"));
    }

    @Test
    public void checksTitlePhonePriceUnitAndDateOrderBeforeSendingAndKeepsTwoDecimals() {
        signIn("13800138000");
        ChickenSupplyPublishActivityNew activity = open();
        View publish = activity.findViewById(R.id.publish_tv);
        String[] expected = {"请输入标题", "请输入联系电话", "请输入价格", "请选择单位"};
        int[] fields = {R.id.title_edt, R.id.phone_edt, R.id.price_edt};
        String[] values = {"罗曼粉青年鸡", "13800138000", "12.345"};
        for (int i = 0; i < expected.length; i++) {
            tap(publish);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(activity, fields[i], values[i]);
            }
        }
        // The price field keeps at most two decimals by cutting, not rounding, so "12.345" becomes
        // "12.34" rather than "12.35".
        assertEquals("12.34", text(activity.getWindow().getDecorView(), R.id.price_edt));
        type(activity, R.id.price_edt, ".");
        // A lone decimal point is given a leading zero.
        assertEquals("0.", text(activity.getWindow().getDecorView(), R.id.price_edt));

        tap(activity.findViewById(R.id.unit_rl));
        // Unit index 2 shows "公斤".
        pickUnit(2);
        assertEquals("公斤", text(activity.getWindow().getDecorView(), R.id.unit_tv));
        tap(activity.findViewById(R.id.in_chicken_date_rl));
        pickDate(2026, 9, 1);
        tap(activity.findViewById(R.id.out_chicken_date_rl));
        // The out date (month index 8, day 30) falls before the in date (month index 9, day 1), so
        // publish must fail with the date-order toast.
        pickDate(2026, 8, 30);
        tap(publish);
        assertEquals("出栏日期不能小于进鸡日期", ShadowToast.getTextOfLatestToast());
        // The store still holds its 12 seeded posts, and the form stays open, so nothing was sent.
        assertEquals(12, server.store().state(SupplyState.class).posts(server.store()).size());
        assertFalse(activity.isFinishing());
    }

    /**
     * Ticks the unit at the given list position, passing the index as both position and id, and
     * then confirms with the dialog's positive button.
     */
    private static void pickUnit(int index) {
        settle();
        AlertDialog units = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = findList(units.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(index), index, index);
        units.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Sets the date on the latest dialog, which must be a DatePickerDialog, and confirms it so
     * that the form's date listener receives the new values.
     */
    private static void pickDate(int year, int month, int day) {
        settle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Uses setText rather than changing the field's text directly, so the form's text watchers
     * (such as the price decimal limit) still run.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}

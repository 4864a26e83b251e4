/*
 * Drives the profile settings screen opened from the personal-center tab in three tests. The first
 * edits and saves the form, which must write each field back to the signed-in user. The second
 * changes the avatar, which goes through a permission request, the gallery, the system crop action
 * and an upload. The third covers the nickname and scale checks made before submit. The open
 * helper settles the screen so its fields are filled before a test reads them.
 */
package com.obderel.module_personalcenter.activity.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class UserSettingActivityTest extends PersonalTestCase {

    @Test
    public void fillsTheFormFromTheProfileAndSavesIt() {
        Store.User user = signIn("13500000001");
        user.nickname = "老王";
        // The account value fills the scale field, as the assertion below shows.
        user.account = "3000";
        UserSettingActivity screen = open();
        assertEquals("3000", text(screen, R.id.size_edt));

        type(screen, R.id.nickname_edt, "王养殖");
        type(screen, R.id.real_name_edt, "王建国");
        type(screen, R.id.size_edt, "12000");
        type(screen, R.id.person_edt, "13600001111");
        tap(screen, R.id.address_tv);
        // The area picker is a popup window from the common library, so its confirm button is
        // found through that library's R.
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(wheel.getContentView().findViewById(com.obderel.lib_common.R.id.address_sure_tv));
        // Confirming without turning the wheels keeps the picker's starting area, shown joined
        // with spaces.
        assertEquals("山东省 济南市 历下区", text(screen, R.id.address_tv));
        // Every typed value is checked on the user after submit, with the scale saved as a string.
        tap(screen, R.id.submit_btn);

        idleUntil(screen::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王养殖", user.nickname);
        assertEquals("王建国", user.realName);
        assertEquals("12000", user.account);
        assertEquals("山东省 济南市 历下区", user.area);
        assertEquals("13600001111", user.salePhone);
    }

    @Test
    public void asksForPermissionThenUploadsTheCroppedPicture() throws Exception {
        Store.User user = signIn("13500000001");
        UserSettingActivity screen = open();
        // This first tap requests permissions instead of opening the gallery.
        tap(screen, R.id.head_rl);
        // the system asks the user first; no gallery yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The requested permissions are granted, and three grant codes are handed back. The screen
        // asks for the tap to be repeated rather than carrying on.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("授权成功，请重新点击刚才的操作！", ShadowToast.getTextOfLatestToast());

        // With permission granted, the same tap now starts the gallery pick.
        tap(screen, R.id.head_rl);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Returning the picked uri makes the screen start the crop action on that same uri, with a
        // 300-pixel output width.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        assertEquals(300, crop.getIntExtra("outputX", 0));

        // the crop app writes the picture where it was asked to
        try (FileOutputStream out = new FileOutputStream(new File(screen.getExternalCacheDir(), "tupian_out.jpg"))) {
            // A 300 by 300 JPEG is written first, because nothing else produces the file before
            // the crop result is delivered.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload sets the user's cover, then the stored image preference ends with that cover.
        // Both are awaited because they change after the result is handled.
        idleUntil(() -> !user.cover.isEmpty());
        idleUntil(() -> screen.getSharedPreferences("user", 0).getString("USER_IMAGE", "").endsWith(user.cover));
        assertEquals("头像设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksTheNicknameAndScaleBounds() {
        Store.User user = signIn("13500000001");
        UserSettingActivity screen = open();
        // Checks run in order, so an empty nickname is reported before the scale.
        type(screen, R.id.nickname_edt, "");
        tap(screen, R.id.submit_btn);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.nickname_edt, "老王");
        tap(screen, R.id.submit_btn);
        // The scale message appears, so the field was empty for this user, who had no account set.
        assertEquals("请填写规模", ShadowToast.getTextOfLatestToast());
        // One above the maximum, a negative value, and a number too long for a long all get the
        // same range message. The accepted range is 0 to 10000000, and overflow is refused too.
        for (String scale : new String[]{"10000001", "-1", "99999999999999999999"}) {
            type(screen, R.id.size_edt, scale);
            tap(screen, R.id.submit_btn);
            assertEquals("养殖场的规模应该填0-10000000的整数", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(screen.isFinishing());
        // The upper bound itself is accepted and saved.
        type(screen, R.id.size_edt, "10000000");
        tap(screen, R.id.submit_btn);
        idleUntil(screen::isFinishing);
        assertEquals("10000000", user.account);
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("设置成功"));
    }

    private static UserSettingActivity open() {
        UserSettingActivity screen = fromTab(R.id.setting_tv, UserSettingActivity.class);
        settle();
        return screen;
    }
}

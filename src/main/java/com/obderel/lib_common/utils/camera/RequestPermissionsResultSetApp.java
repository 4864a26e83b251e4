/*
 * Interprets a permission result. It returns true only when there is at least one result and every
 * one is granted. When something is denied and the system will no longer show a rationale for any
 * denied permission, it shows a dialog that opens this app's settings page.
 */
package com.obderel.lib_common.utils.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.obderel.lib_common.interfaces.IRequestPermissionsResult;

/**
 * 权限结果：被拒绝且不再询问时，引导用户去应用设置页开启
 */
public class RequestPermissionsResultSetApp implements IRequestPermissionsResult {

    /**
     * Eager singleton; the instance holds no state.
     */
    private static final RequestPermissionsResultSetApp mInstance = new RequestPermissionsResultSetApp();

    private RequestPermissionsResultSetApp() {
    }

    public static RequestPermissionsResultSetApp getInstance() {
        return mInstance;
    }

    @Override
    public boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted, which counts as not granted and
        // shows no dialog.
        boolean allGranted = grantResults.length > 0;
        boolean askAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // After a denial, a rationale result of false means further requests will not show
                // the system prompt, for example once "don't ask again" is chosen.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    askAgain = true;
                }
            }
        }
        // The dialog appears only when every denied permission is in that state. Example: with two
        // permissions, if one is denied and still has a rationale, askAgain is true, no dialog is
        // shown, and false is returned.
        if (!allGranted && !askAgain && grantResults.length > 0) {
            showSettingDialog(activity);
        }
        return allGranted;
    }

    private void showSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("权限已被禁止，请到“设置-应用-权限”中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this package's app-details settings screen, where the user can
                        // grant permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}

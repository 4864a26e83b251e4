/*
 * Requests runtime permissions, asking only for those not yet granted. It returns true immediately
 * when nothing is missing. Otherwise it starts the system request and returns false, and the
 * outcome arrives later in the Activity's onRequestPermissionsResult with the same request code.
 */
package com.obderel.lib_common.utils.camera;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obderel.lib_common.interfaces.IRequestPermissions;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissions implements IRequestPermissions {

    /**
     * Eager singleton; the instance holds no state.
     */
    private static final RequestPermissions mInstance = new RequestPermissions();

    private RequestPermissions() {
    }

    public static RequestPermissions getInstance() {
        return mInstance;
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            // Collects only the missing permissions, so the dialog never asks again for ones
            // already granted. An empty input array returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            return true;
        }
        // Asynchronous; false means "wait for the result callback", not "denied".
        ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
        return false;
    }
}

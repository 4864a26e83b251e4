// Stand-in for blankj utilcode's com.blankj.utilcode.util.ActivityUtils (served only tied to AndroidX):
// the one method the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The Activity under the context's wrappers, or null if there is none. */
    public static Activity getActivityByContext(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}

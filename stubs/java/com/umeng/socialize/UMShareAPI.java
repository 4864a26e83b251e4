// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (not served): one instance per process, made
// by UMUntils.init. Shares finish inside ShareAction's dialog, so no share waits on a screen's result
// and onActivityResult only takes it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

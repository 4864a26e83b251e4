// Stand-in for Umeng share's com.umeng.socialize.weixin.view.WXCallbackActivity (not served): the screen
// WeChat returns to after a share. Shares finish in ShareAction's dialog here, so it only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

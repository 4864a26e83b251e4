/*
 * Hosts the Umeng WeChat callback screen, and finishes the activity if the parent's startup throws
 * any exception.
 */
package com.app.ezplat.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        }catch (Exception e) {
            finish();
        }
    }
}

package com.app.ezplat.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.obderel.server.ShellApi;
import com.obderel.testing.AppTestCase;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WXPayEntryActivityTest extends AppTestCase {

    @Test
    public void shareCallbackCloses() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void paidOrderIsConfirmedWithTheServer() {
        signIn("13400000001");
        ShellApi.PayState pay = server.store().state(ShellApi.PayState.class);
        pay.paid.put("DJ20240618001", false);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("order", 0).edit().putString("ORDER_NO", "DJ20240618001").putString("FLAG_ID", "3").commit();

        // WeChat answers the payment the way its SDK sends answers to the app
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://pay";
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");

        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        idleUntil(() -> pay.paid.get("DJ20240618001"));
        idleUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}

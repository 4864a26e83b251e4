/*
 * Robolectric tests of the WeChat callback activities. The share entry activity must finish at
 * setup. Each payment test signs in, saves the order number and flag "3" to the "order"
 * preferences, and sets the order's paid state on the test server when needed. It then delivers a
 * PayResp with a chosen errCode through the SDK's own MMessageActV2.send, starts
 * WXPayEntryActivity with the captured intent, and waits for the expected toast.
 */
package com.app.ezplat.wxapi;

import static org.junit.Assert.assertFalse;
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

    /**
     * Serves both as the order number saved in the preferences and as the key in the server's paid
     * map.
     */
    private static final String ORDER = "DJ20240618001";

    @Test
    public void shareCallbackCloses() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    @Test
    public void orderStoredAsPaidIsConfirmed() {
        payFor(true);
        answer(0);
        // Passes only once the latest toast reads 成功, after the server has confirmed that the
        // order is paid.
        idleUntil(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void successfulPaymentTheServerDidNotSeeIsUnpaid() {
        ShellApi.PayState pay = payFor(false);
        answer(0);
        idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat reported success (errCode 0), but the server's record still says unpaid. The
        // screen must report the order as unpaid, and the record must stay false.
        assertFalse(pay.paid.get(ORDER));
    }

    @Test
    public void failedPaymentIsUnpaid() {
        ShellApi.PayState pay = payFor(false);
        // -2 is the WeChat SDK's code for a payment the user cancelled.
        answer(-2);
        idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.paid.get(ORDER));
    }

    @Test
    public void unknownOrderIsNotConfirmed() {
        // No paid entry is stored for ORDER here, so the server has no such order to confirm.
        signIn("13400000001");
        saveOrder();
        answer(0);
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A signed-in user's saved order (flag 3), stored on the server as paid or not. */
    private ShellApi.PayState payFor(boolean paid) {
        signIn("13400000001");
        ShellApi.PayState pay = server.store().state(ShellApi.PayState.class);
        pay.paid.put(ORDER, paid);
        saveOrder();
        return pay;
    }

    private static void saveOrder() {
        // commit() writes synchronously, so the order is saved before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("order", 0).edit()
                .putString("ORDER_NO", ORDER).putString("FLAG_ID", "3").commit();
    }

    /** WeChat answers the payment with this errCode, the way its SDK sends answers to the app. */
    private static void answer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://pay";
        MMessageActV2.send(app, args);
        // The intent that send started is taken from the shadow application. The token extra is
        // added to it, because the SDK checks for it on incoming answers, before the activity is
        // built from the intent.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }
}

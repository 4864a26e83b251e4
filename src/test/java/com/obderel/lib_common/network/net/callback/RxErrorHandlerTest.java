/*
 * Checks how RequestCallback, together with RxErrorHandler, reports network failures from a real
 * ServerUtils client. The first case is a refused connection; the second is a socket that accepts
 * the connection but never answers. Each test lets the main looper run until a toast appears and
 * then compares its text. The first test also checks that the loading dialog the callback showed
 * has been closed after the error.
 */
package com.obderel.lib_common.network.net.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.obderel.lib_common.bean.common.SignBean;
import com.obderel.lib_common.network.api.BaseApi;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class RxErrorHandlerTest extends AppTestCase {

    @Test
    public void serverDownEndsInTheErrorToastAndTheLoadingDialogCloses() throws Exception {
        int port;
        // Binding port 0 and closing the socket right away gives a free local port on which
        // nothing listens, so every connection attempt is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // ServerUtils' own client, pointed at a port where nothing listens
        BaseApi api = ServerUtils.createService(BaseApi.class, "http://127.0.0.1:" + port + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The error passes through retryWhen with RetryWithDelay before it reaches the callback,
        // so the test only waits for the final toast.
        api.sign("ticket")
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<SignBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<SignBean>(activity, RxErrorHandler.getInstance(), true, true));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The latest dialog is taken to be the callback's loading dialog; it must be dismissed
        // once the error is handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
    }

    @Test
    public void aServerThatNeverAnswersTimesOutInSeconds() throws Exception {
        // try-with-resources keeps the socket open until the assertion, so the client gets a
        // timeout rather than a refusal.
        try (ServerSocket silent = new ServerSocket(0)) {
            // it takes the connection but never reads or answers
            BaseApi api = ServerUtils.createService(BaseApi.class, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            api.sign("ticket")
                    .compose(RxUtils.<SignBean>getSchedulerTransformer())
                    .subscribe(new RequestCallback<SignBean>(activity, RxErrorHandler.getInstance(), true, true));
            // There is no retry here, so the first timeout already produces the toast.
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("网络连接超时，请稍后重试", ShadowToast.getTextOfLatestToast());
        }
    }
}

package com.obderel.module_iot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obderel.module_iot.activity.IOTMainActivity;
import com.obderel.server.Store;
import com.obderel.server.StubServer;
import com.obderel.testing.AppTestCase;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The IoT screens' tests: a user who bought IoT (only test code sets that) and the devices bound to them. */
public abstract class IotTestCase extends AppTestCase {

    protected Store.User user;

    /** A logged-in user who bought IoT; the breed host lists the farms 5 (batches 11, 12) and 6 (batch 13). */
    protected Store.User paidUser() {
        user = signIn("13912345678");
        user.iotPaid = true;
        return user;
    }

    /** Binds a machine of data.json to the user, as the add-device screen sends it ("0" camera, "1" controller). */
    protected void bind(String kind, String nodeId, String name, String batchId) throws IOException {
        String farmId = "13".equals(batchId) ? "6" : "5";
        String farmName = "13".equals(batchId) ? "富民养殖场" : "兴旺蛋鸡场";
        String batchName = "11".equals(batchId) ? "1号舍" : "12".equals(batchId) ? "2号舍" : "育雏1号棚";
        post("0".equals(kind) ? "camera/createDevice" : "createDevice", "userid", user.ticket, "node_id", nodeId,
                "code", nodeId, "device_name", name, "description", "", "farm_id", farmId, "farm_name", farmName,
                "batch_id", batchId, "batch_name", batchName, "warning_type", "1", "warning_bs", "0", "offline_bs", "0");
    }

    private static void post(String path, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl(StubServer.IOT) + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** The user's devices as the IoT host lists them now. */
    protected JsonArray devices() throws IOException {
        URL url = new URL(server.baseUrl(StubServer.IOT) + "getDeviceList?userid=" + user.ticket);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).getAsJsonArray("data");
        }
    }

    /** Opens the IoT home as the home page's IoT tile does, and waits for its two tabs. */
    protected IOTMainActivity openIot() {
        ARouter.getInstance().build("/iot/IOTMainActivity").navigation();
        IOTMainActivity activity = startNext(IOTMainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        idleUntil(() -> tabs.getTabCount() == 2);
        return activity;
    }

    /** Waits until no loading dialog shows: the screen's requests have been answered. */
    protected static void settle() {
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** A tap, let through even when it follows another within OnMultiClickListener's 600 ms. */
    protected static void click(View view) {
        allowFastClick();
        view.performClick();
    }

    /** A finger's tap at the middle of the view, taken by whatever the window finds there. */
    protected static void tap(View view) {
        allowFastClick();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the open options picker, taps the row of each level, then 确定. */
    protected static void pick(int... rows) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<ListView> levels = new ArrayList<>();
        lists(picker.getWindow().getDecorView(), levels);
        for (int level = 0; level < rows.length; level++) {
            levels.get(level).performItemClick(null, rows[level], rows[level]);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void lists(View view, List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

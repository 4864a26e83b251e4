package com.obderel.module_supplydemand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obderel.module_supplydemand.activity.supplyanddemandlist.SupplyAndDemandListActivity;
import com.obderel.server.SupplyState;
import com.obderel.djgj.HomeTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** What the supply screens' tests share: the app from its launcher, the device's position, rows of a list, taps. */
public abstract class SupplyTestCase extends HomeTestCase {

    /** The device's location service reports a fix here. */
    protected static void locateAt(double lat, double lon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app started, then the supply list from the home page's 供求 tile, with its first page of 10 (newest first). */
    protected static SupplyAndDemandListActivity openList() {
        tap(openHome().findViewById(com.obderel.djgj.R.id.gongqiu_rl));
        SupplyAndDemandListActivity activity = startNext(SupplyAndDemandListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        return activity;
    }

    /** A tap as a user makes it: a second after the last one (by the device clock too), so that OnMultiClickListener takes it. */
    protected static void tap(View view) {
        allowFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like startNext, but keeps the controller, to leave the screen and come back to it. */
    protected static <T extends Activity> ActivityController<T> startNextKept(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A post that the user with this phone published (straight into the server's state). */
    protected static void postAs(String phone, String title) {
        SupplyState.Post post = new SupplyState.Post();
        post.owner = phone;
        post.type = "1";
        post.createTime = "2026-12-16 10:00:00";
        post.fields.put("title", title);
        post.fields.put("price", "15");
        post.fields.put("unit", "只");
        server.store().state(SupplyState.class).add(server.store(), post);
    }

    /** Pull to refresh, or pull up to load more, as the user does on a SmartRefreshLayout. */
    protected static void pull(SmartRefreshLayout layout, boolean more) {
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

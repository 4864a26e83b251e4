/*
 * Checks the public supply list. The first test covers row contents, including the distance from a
 * set location, and tapping through to a post's detail and to the publish form. The second test
 * covers load-more paging until the server runs out, and a refresh that empties the list when the
 * store has no posts.
 */
package com.obderel.module_supplydemand.activity.supplyanddemandlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.SupplyTestCase;
import com.obderel.module_supplydemand.activity.chickensupplypublish.ChickenSupplyPublishActivityNew;
import com.obderel.module_supplydemand.activity.eggsupplydetails.EggSupplyDetailsActivity;
import com.obderel.server.SupplyState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SupplyAndDemandListActivityTest extends SupplyTestCase {

    @Test
    public void listsPostsNewestFirstWithDistanceAndOpensThemAndThePublishForm() {
        signIn("13800138000");
        // The device location is fixed so that each row's distance to its post can be checked.
        locateAt(36.6657, 117.0760);
        SupplyAndDemandListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Rows are newest first, so row 0 is post 112 with its publish time.
        View first = row(list, 0);
        assertEquals("红皮鸡蛋每天三千斤", text(first, R.id.title_tv));
        assertEquals("¥：4.30", text(first, R.id.price_tv));
        assertEquals("单位：斤", text(first, R.id.unit_tv));
        assertEquals("发布时间：2026-12-12 08:05:00", text(first, R.id.time_tv));
        // The distance is shown in kilometres with one decimal.
        assertEquals("约383.1km", text(first, R.id.distance_tv));

        // An egg post opens the egg detail screen, with its id passed as a string extra.
        tap(first);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EggSupplyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("112", detail.getStringExtra("id"));

        tap(activity.findViewById(R.id.publish_tv));
        startNext(ChickenSupplyPublishActivityNew.class);
    }

    @Test
    public void loadsMorePagesUntilNoneAreLeftAndEmptiesOnARefreshThatFindsNothing() {
        signIn("13800138000");
        ARouter.getInstance().build("/supply/SupplyAndDemandListActivity").navigation();
        SupplyAndDemandListActivity activity = startNext(SupplyAndDemandListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        // The first page shows 10 of the 12 seeded posts.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        // pull(refresh, true) loads more: the second page adds the last 2 posts, and a third pull
        // only toasts and leaves 12 rows.
        pull(refresh, true);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("海兰褐青年鸡出售", text(row(list, 11), R.id.title_tv));
        pull(refresh, true);
        idleUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        // rows without a price ask buyers to call
        TextView noPrice = row(list, 9).findViewById(R.id.price_tv);
        assertEquals("罗曼粉青年鸡80日龄", text(row(list, 9), R.id.title_tv));
        assertEquals("电议", noPrice.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.orange_red_text), noPrice.getCurrentTextColor());
        assertEquals("电议", text(row(list, 6), R.id.price_tv));

        // Clears the store's post list so that the refresh pull (false) below comes back empty and
        // brings up the empty view.
        server.store().state(SupplyState.class).posts(server.store()).clear();
        pull(refresh, false);
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.null_rl).getVisibility());
    }
}

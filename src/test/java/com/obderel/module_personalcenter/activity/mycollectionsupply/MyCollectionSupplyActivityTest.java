/*
 * Tests the list of collected supply posts. A seeded collection shows as one row whose collect
 * toggle round-trips through the server state. Tapping the row starts the supply detail screen
 * with the post id. An empty collection shows the placeholder. The supplies helper enters through
 * the hub's third row and checks that row's toast on the way.
 */
package com.obderel.module_personalcenter.activity.mycollectionsupply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.mycollection.MyCollectionActivity;
import com.obderel.module_supplydemand.activity.chickensupplydetails.ChickenSupplyDetailsActivity;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MyCollectionSupplyActivityTest extends PersonalTestCase {

    @Test
    public void listsTheCollectedSuppliesTogglesOneAndOpensIt() {
        Store.User user = signIn("13500000001");
        // The map keys a supply id to its collect time, so one entry gives one row.
        state().collectedSupplies(user).put("101", "2026-12-01 10:00:00");
        MyCollectionSupplyActivity list = supplies();
        idleUntil(() -> rows(list, R.id.news_recycler_view) == 1);
        View row = row(list, R.id.news_recycler_view, 0);
        assertEquals("海兰褐青年鸡出售", text(row, R.id.title_tv));
        assertEquals("已收藏", text(row, R.id.supply_collection_tv));

        // Each tap flips both the label and the server flag. Two taps return to the starting
        // state, proving the toggle works both ways.
        tap(row.findViewById(R.id.supply_collection_ll));
        idleUntil(() -> "收藏".equals(text(row, R.id.supply_collection_tv)));
        assertFalse(state().supplyCollected(user, "101"));
        tap(row.findViewById(R.id.supply_collection_ll));
        idleUntil(() -> "已收藏".equals(text(row, R.id.supply_collection_tv)));
        assertTrue(state().supplyCollected(user, "101"));

        // The detail screen lives in the supply module, so its start is read from the
        // application's started intents.
        tap(row);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChickenSupplyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));
    }

    @Test
    public void withNothingCollectedShowsThePlaceholder() {
        signIn("13500000001");
        MyCollectionSupplyActivity list = supplies();
        // no_null is the empty placeholder; once it shows, the list must hold zero rows.
        idleUntil(() -> list.findViewById(R.id.no_null).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list, R.id.news_recycler_view));
    }

    private static MyCollectionSupplyActivity supplies() {
        MyCollectionActivity hub = collections();
        tap(row(hub, R.id.recycler_view, 2));
        // Row 2 of the hub shows this toast and starts the supply list.
        assertEquals("我的供求服务收藏详情", ShadowToast.getTextOfLatestToast());
        return startNext(MyCollectionSupplyActivity.class);
    }
}

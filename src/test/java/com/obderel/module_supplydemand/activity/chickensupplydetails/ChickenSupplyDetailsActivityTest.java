/*
 * Tests the chicken supply details screen reached from position 3 of the supply list. The first
 * test signs in, sets a location fix, then checks every field, the picture banner and the intent
 * that dials the seller. The second test toggles the favourite twice. It checks the label and
 * toast each time, along with PersonalState on the server for item 109, across two visits opened
 * from the same list.
 */
package com.obderel.module_supplydemand.activity.chickensupplydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obderel.lib_common.activity.LookBigImgActivity;
import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.SupplyTestCase;
import com.obderel.server.PersonalState;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChickenSupplyDetailsActivityTest extends SupplyTestCase {

    @Test
    public void showsEveryFieldCountsTheViewOpensPicturesAndDialsTheSeller() {
        signIn("13800138000");
        // The fix is set before the list opens; the distance text asserted below depends on it.
        locateAt(36.6657, 117.0760);
        tap(row(openList().findViewById(R.id.recycler_view), 3));   // 109
        ChickenSupplyDetailsActivity activity = startNext(ChickenSupplyDetailsActivity.class);
        View page = activity.getWindow().getDecorView();
        // Fields are filled after the details request returns. A non-empty kind label marks that
        // they are in place.
        idleUntil(() -> text(page, R.id.chicken_kind_tv).length() > 0);

        assertEquals("大午金凤青年鸡", text(page, R.id.chicken_kind_tv));
        assertEquals("20.00", text(page, R.id.price_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.price1_ll).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.price_tel_tv).getVisibility());
        assertEquals("发布时间：2026-12-06 09:48:00", text(page, R.id.publish_time_tv));
        assertEquals("约297.2km", text(page, R.id.distance_tv));
        assertEquals("46人浏览", text(page, R.id.page_view_tv));
        assertEquals("95天", text(page, R.id.chicken_age_tv));
        assertEquals("2026-08-30", text(page, R.id.into_chicken_date_tv));
        assertEquals("15000只", text(page, R.id.into_chicken_num_tv));
        assertEquals("自配育成料", text(page, R.id.feeding_material_tv));
        assertEquals("2026-12-30", text(page, R.id.such_date_tv));
        assertEquals("14700只", text(page, R.id.chicken_on_hand_tv));
        assertEquals("马立克、新城疫、传支、法氏囊、禽流感", text(page, R.id.immune_procedure_tv));
        assertEquals("河北省保定市满城区", text(page, R.id.area_tv));
        assertEquals("满城金凤养殖场", text(page, R.id.chicken_house_name_tv));
        assertEquals("品种纯正，成活率高。", text(page, R.id.describe_tv));
        // The item is not yet a favourite for this user, so the label reads 收藏.
        assertEquals("收藏", text(page, R.id.collect_tv));

        ViewPager banner = activity.findViewById(R.id.index_viewpage);
        // Three banner pictures. Tapping the first opens LookBigImgActivity with all three in its
        // pager.
        assertEquals(3, banner.getAdapter().getCount());
        tap(banner.getChildAt(0).findViewById(R.id.banner_image));
        LookBigImgActivity big = startNext(LookBigImgActivity.class);
        assertEquals(3, ((ViewPager) big.findViewById(com.obderel.lib_common.R.id.big_img_vp)).getAdapter().getCount());

        // The contact tap starts ACTION_VIEW with a tel: URI, which opens the dialer with the
        // seller's number rather than placing a call.
        tap(page.findViewById(R.id.contact_ll));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:15605310109", dial.getDataString());
    }

    @Test
    public void favouriteTogglesOnTheServerAndIsShownOnTheNextVisit() {
        // signIn returns the store user, used to read the favourite straight from the server
        // state.
        Store.User user = signIn("13800138000");
        RecyclerView list = openList().findViewById(R.id.recycler_view);
        tap(row(list, 3));   // 109
        ChickenSupplyDetailsActivity activity = startNext(ChickenSupplyDetailsActivity.class);
        View page = activity.getWindow().getDecorView();
        idleUntil(() -> text(page, R.id.chicken_kind_tv).length() > 0);

        // The toggle goes through the server, so the test waits for the label to change before
        // checking the toast and the stored flag.
        tap(page.findViewById(R.id.collect_ll));
        idleUntil(() -> "已收藏".equals(text(page, R.id.collect_tv)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().state(PersonalState.class).supplyCollected(user, "109"));

        // The list is still alive behind the details screen and opens item 109 again. The new
        // screen shows the saved favourite.
        tap(row(list, 3));
        View again = startNext(ChickenSupplyDetailsActivity.class).getWindow().getDecorView();
        idleUntil(() -> text(again, R.id.chicken_kind_tv).length() > 0);
        assertEquals("已收藏", text(again, R.id.collect_tv));

        // Tapping an item that is already collected removes it, with its own toast and a cleared
        // flag on the server.
        tap(again.findViewById(R.id.collect_ll));
        idleUntil(() -> "收藏".equals(text(again, R.id.collect_tv)));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store().state(PersonalState.class).supplyCollected(user, "109"));
    }
}

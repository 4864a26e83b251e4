/*
 * Checks the signed-in user's own-posts screen. The first test opens it from the personal centre
 * and goes on to opening the detail and then the edit form. The second test reaches it by route
 * and covers the empty state and paging. Both keep the ActivityController from startNextKept, so
 * pause().resume() can trigger the screen's reload and show server changes made after it opened.
 */
package com.obderel.module_supplydemand.activity.mypublish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.module_personalcenter.MainActivity;
import com.obderel.module_supplydemand.R;
import com.obderel.module_supplydemand.SupplyTestCase;
import com.obderel.module_supplydemand.activity.chickensupplydetails.ChickenSupplyDetailsActivity;
import com.obderel.module_supplydemand.activity.chickensupplypublish.ChickenSupplyPublishActivityNew;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyPublishActivityTest extends SupplyTestCase {

    @Test
    public void listsTheUsersOwnPostsOpensThemAndEditsOne() {
        // This user owns exactly one seeded post, which the list is expected to show.
        signIn("15605310105");
        // 我的发布 in the personal centre
        ARouter.getInstance().build("/personalcenter/PersonalCenterMainActivity").navigation();
        tap(startNext(MainActivity.class).findViewById(R.id.my_released_ll));
        // The controller is kept so that the list can be reloaded later through pause and resume.
        ActivityController<MyPublishActivity> screen = startNextKept(MyPublishActivity.class);
        RecyclerView list = screen.get().findViewById(R.id.my_publish_rv);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View mine = row(list, 0);
        assertEquals("京红一号青年鸡", text(mine, R.id.title_tv));
        // The list prints the price as stored after its prefix, so the edited value "18" appears
        // later without decimals.
        assertEquals("¥：19.00", text(mine, R.id.price_tv));
        assertEquals("单位：只", text(mine, R.id.unit_tv));

        tap(mine);
        // Tapping a row starts the chicken detail screen with the post id as a string extra.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChickenSupplyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("id"));

        // The edit button opens the same publish form, pre-filled from the server and with its
        // button relabelled for submitting.
        tap(mine.findViewById(R.id.edit_btn));
        ChickenSupplyPublishActivityNew form = startNext(ChickenSupplyPublishActivityNew.class);
        idleUntil(() -> text(form.getWindow().getDecorView(), R.id.title_edt).length() > 0);
        View page = form.getWindow().getDecorView();
        assertEquals("提交", text(page, R.id.publish_tv));
        assertEquals("京红一号青年鸡", text(page, R.id.title_edt));
        assertEquals("山东省临沂市兰山区", text(page, R.id.address_tv));
        assertEquals("2026-08-10", text(page, R.id.in_chicket_date_tv));
        assertEquals("只", text(page, R.id.unit_tv));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.add_pics_recycler_view)).getAdapter().getItemCount());

        ((EditText) page.findViewById(R.id.price_edt)).setText("18");
        tap(page.findViewById(R.id.publish_tv));
        idleUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Resuming reloads the list; a count of 1 afterwards shows that the edit updated the post
        // rather than adding a new one.
        screen.pause().resume();
        idleUntil(() -> text(row(list, 0), R.id.price_tv).equals("¥：18"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void hidesTheEmptyViewOncePostsComeAndComesBackToPageOneAfterLoadingMore() {
        signIn("13800138000");
        // Reaches the screen by its route, for a user who has no posts yet.
        ARouter.getInstance().build("/supply/MyPublishActivity").navigation();
        ActivityController<MyPublishActivity> screen = startNextKept(MyPublishActivity.class);
        View empty = screen.get().findViewById(R.id.no_data_ll);
        RecyclerView list = screen.get().findViewById(R.id.my_publish_rv);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        // These posts are added after the screen loaded, so they only appear after the resume
        // below.
        for (int i = 1; i <= 11; i++) {
            postAs("13800138000", "青年鸡第" + i + "批");
        }
        screen.pause().resume();
        // The first page holds 10 of the 11 posts, newest first, so batch 11 is in row 0.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("青年鸡第11批", text(row(list, 0), R.id.title_tv));

        SmartRefreshLayout refresh = screen.get().findViewById(R.id.smartRefreshLayout);
        // Each load-more pull asks for the next page; page two brings the eleventh post, and a
        // third request finds nothing and toasts.
        pull(refresh, true);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        pull(refresh, true);
        idleUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Resuming after loading more starts again from page one, so the count drops back to 10.
        screen.pause().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("青年鸡第11批", text(row(list, 0), R.id.title_tv));
    }
}

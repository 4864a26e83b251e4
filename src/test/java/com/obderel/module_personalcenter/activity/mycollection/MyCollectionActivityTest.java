/*
 * Checks that the collections hub lists four kinds of saved content, each with the signed-in
 * user's count from the news and video state. It also checks that the activities entry answers
 * with a toast.
 */
package com.obderel.module_personalcenter.activity.mycollection;

import static org.junit.Assert.assertEquals;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.server.NewsState;
import com.obderel.server.Store;
import com.obderel.server.VideoState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyCollectionActivityTest extends PersonalTestCase {

    @Test
    public void listsEachKindWithTheUsersCount() {
        Store.User user = signIn("13500000001");
        // News favourites hold integer ids while video collections hold string ids. Two news items
        // and one video give the counts asserted below.
        server.store().state(NewsState.class).favorites(user).add(1);
        server.store().state(NewsState.class).favorites(user).add(2);
        server.store().state(VideoState.class).collected(user).add("1");
        MyCollectionActivity hub = collections();
        assertEquals("文章资讯", text(row(hub, R.id.recycler_view, 0), R.id.title_tv));
        assertEquals("您收藏了2条新闻资讯", text(row(hub, R.id.recycler_view, 0), R.id.describe_tv));
        assertEquals("您收藏了1条视频", text(row(hub, R.id.recycler_view, 1), R.id.describe_tv));
        // Supplies and activities were never seeded, so both read zero.
        assertEquals("您收藏了0条供求服务", text(row(hub, R.id.recycler_view, 2), R.id.describe_tv));
        assertEquals("您收藏了0个活动", text(row(hub, R.id.recycler_view, 3), R.id.describe_tv));

        // Row 3 is the activities entry, and it answers with a toast.
        tap(row(hub, R.id.recycler_view, 3));
        assertEquals("活动收藏详情", ShadowToast.getTextOfLatestToast());
    }
}

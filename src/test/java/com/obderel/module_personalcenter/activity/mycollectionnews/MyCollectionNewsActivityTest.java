/*
 * Opens the favourite news list from the collections hub and works through one article row. It
 * removes the favourite, likes the article, opens the share dialog and opens the article. Each
 * action is checked on the row's counters and icons and in the server's news state. The article is
 * expected in the common web view, with the user's ticket in its URL.
 */
package com.obderel.module_personalcenter.activity.mycollectionnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.obderel.lib_common.activity.webview.hotnewswebview.HotNewsWebViewActivity;
import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.mycollection.MyCollectionActivity;
import com.obderel.server.NewsState;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyCollectionNewsActivityTest extends PersonalTestCase {

    @Test
    public void listsTheFavouritesWhichCanBeUnfavouredLikedSharedAndOpened() {
        Store.User user = signIn("13500000001");
        NewsState news = server.store().state(NewsState.class);
        // The ids are added as 2 then 1, yet id 1 is on row 0, so the list order is not the order
        // the favourites were added.
        news.favorites(user).add(2);
        news.favorites(user).add(1);
        MyCollectionActivity hub = collections();
        tap(row(hub, R.id.recycler_view, 0));
        MyCollectionNewsActivity list = startNext(MyCollectionNewsActivity.class);
        idleUntil(() -> rows(list, R.id.news_recycler_view) == 2);
        View first = row(list, R.id.news_recycler_view, 0);
        assertEquals("农业农村部：今年蛋鸡存栏保持高位", text(first, R.id.news_title_tv));
        // The collect count of 13 includes this user's favourite, so removing it drops the count
        // to 12.
        assertEquals("13", text(first, R.id.news_collection_tv));
        // The collect icon's enabled flag marks a favoured article; it turns false after removal.
        assertTrue(first.findViewById(R.id.news_collection_img).isEnabled());

        tap(first.findViewById(R.id.news_collection_ll));
        idleUntil(() -> "12".equals(text(first, R.id.news_collection_tv)));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(first.findViewById(R.id.news_collection_img).isEnabled());
        assertFalse(news.favorites(user).contains(1));
        // Liking raises the count to 37 and records the article id in the user's praises.
        tap(first.findViewById(R.id.news_like_ll));
        idleUntil(() -> "37".equals(text(first, R.id.news_like_tv)));
        assertTrue(news.praises(user).contains(1));

        tap(first.findViewById(R.id.news_share_ll));
        // The share dialog is read at once, with no wait, so it is shown as soon as the share area
        // is tapped.
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
        tap(first.findViewById(R.id.item_hot_news_rl));
        // The article screen lives in the common library, so the started intent is inspected
        // instead of an activity.
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HotNewsWebViewActivity.class.getName(), article.getComponent().getClassName());
        // The URL ends with the article id and the signed-in user's ticket.
        assertTrue(article.getStringExtra("url").endsWith("/id/1/ticket/" + user.ticket));
    }
}

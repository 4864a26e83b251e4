/*
 * Tests the search screen opened from the home page's search bar: the hot tags loaded from the
 * server, typed and tag searches, the result groups (articles first, then videos) and the pages
 * they open, the saved history and its clearing, and the toast for a search that finds nothing.
 * enter types a word and sends the keyboard's Enter key; text reads a child TextView by id.
 */
package com.obderel.djgj.activity.searchmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.R;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchMainActivityTest extends HomeTestCase {

    @Test
    public void searchFromTheHomePageShowsArticlesAndVideosAndKeepsHistory() {
        // The user is needed here because the article link must end with this user's ticket.
        Store.User user = signIn("13800000005");
        tap(openHome().findViewById(R.id.search_ll));
        SearchMainActivity search = startNext(SearchMainActivity.class);
        ViewGroup history = search.findViewById(R.id.history_tag_fl);
        ViewGroup hot = search.findViewById(R.id.hot_tag_fl);
        // The server gives five hot tags; with no search made yet, the history block stays GONE.
        idleUntil(() -> hot.getChildCount() == 5);
        assertEquals(View.GONE, search.findViewById(R.id.history_ll).getVisibility());

        enter(search, "免疫");
        RecyclerView groups = search.findViewById(R.id.list_result);
        // This keyword finds both kinds, so there are two groups, each with its own nested
        // RecyclerView of rows.
        idleUntil(() -> groups.getChildCount() == 2);
        assertEquals("文章", text(groups.getChildAt(0), R.id.tv_title));
        assertEquals("视频", text(groups.getChildAt(1), R.id.tv_title));
        RecyclerView articles = groups.getChildAt(0).findViewById(R.id.list_recycler_view);
        View article = articles.getChildAt(0);
        assertEquals("禽流感防控：春夏季节免疫程序建议", text(article, R.id.tv_title));
        assertEquals("疫病防治", text(article, R.id.tag1));
        tap(article);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An article opens a web page whose URL ends with the article id and then the user's
        // ticket; a video instead passes its id as the videoId extra.
        assertTrue(page.getStringExtra("url").endsWith("/viewDetail/id/4/ticket/" + user.ticket));
        RecyclerView videos = groups.getChildAt(1).findViewById(R.id.list_recycler_view);
        assertEquals("鸡群免疫失败的原因分析（直播回放）", text(videos.getChildAt(0), R.id.tv_title));
        tap(videos.getChildAt(0));
        assertEquals("6", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("videoId"));

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        idleUntil(() -> history.getChildCount() == 1);
        assertEquals("免疫", text(history.getChildAt(0), R.id.tag_tv));
        // Clearing the history must hide the whole history block again.
        tap(search.findViewById(R.id.history_clear_img));
        idleUntil(() -> search.findViewById(R.id.history_ll).getVisibility() == View.GONE);
    }

    @Test
    public void aTagSearchesAndNothingFoundSaysSo() {
        signIn("13800000006");
        tap(openHome().findViewById(R.id.search_ll));
        SearchMainActivity search = startNext(SearchMainActivity.class);
        ViewGroup hot = search.findViewById(R.id.hot_tag_fl);
        idleUntil(() -> hot.getChildCount() == 5);
        // Tapping the third hot tag copies its word into the box and searches it, giving a single
        // result group.
        tap(hot.getChildAt(2));
        RecyclerView groups = search.findViewById(R.id.list_result);
        idleUntil(() -> groups.getChildCount() == 1);
        assertEquals("产蛋率", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        enter(search, "鸭苗");
        // With no results, a toast is shown instead of the groups, and the result list is hidden.
        idleUntil(() -> "没有您搜索的内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, groups.getVisibility());
    }

    /** Types the words and presses the keyboard's Enter key. */
    private static void enter(SearchMainActivity search, String words) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(words);
        // Only ACTION_DOWN is sent, so the search must start on the key-down of Enter.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

/*
 * Tests the home tab against data served by the test server: the banner, the unread-message badge,
 * the price rows with their trend colours, the paged news feed with pull-to-refresh and load-more,
 * the favourite and like toggles, and the tiles that need a login or a purchase flag. Server state
 * is changed directly through server.store(), and one route is swapped for a failing handler to
 * check that a failed load-more is asked for again. pull advances the main looper's clock so that
 * refresh animations end and their calls go out; page reads the fragment's private page counter by
 * reflection.
 */
package com.obderel.djgj.fragment.pageIndex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.R;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.module_login.activity.login.LoginActivity;
import com.obderel.server.MessageState;
import com.obderel.server.NewsState;
import com.obderel.server.Store;
import com.obderel.server.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PageIndexFragmentTest extends HomeTestCase {

    @Test
    public void homePageShowsBannerUnreadBadgePricesAndNewsFromTheServer() {
        Store.User user = signIn("13800000002");
        List<MessageState.Message> inbox = server.store().state(MessageState.class).of(server.store(), user);
        inbox.clear();   // without the data file's messages
        // Three messages of type 1 with empty bodies, because the badge depends only on how many
        // there are.
        for (int i = 0; i < 3; i++) {
            inbox.add(new MessageState.Message(1, new JsonObject()));
        }
        MainActivity main = openHome();

        ViewPager banner = main.findViewById(R.id.index_viewpage);
        assertEquals(3, banner.getAdapter().getCount());
        // Nothing has been swiped yet, so child 0 is the first banner page.
        View page = banner.getChildAt(0);
        assertEquals("端午节后鸡蛋价格走势分析", text(page, R.id.banner_title));
        tap(page.findViewById(R.id.banner_image));
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(article.getStringExtra("url").endsWith("/viewDetail/id/2"));
        assertEquals("2", article.getStringExtra("articleid"));

        // The badge is the second child of message_rl, and its count is carried in the content
        // description rather than in a text.
        View badge = ((ViewGroup) main.findViewById(R.id.message_rl)).getChildAt(1);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getContentDescription());
        // 3 + 117 = 120 unread, which is above 99, so the badge must cap its label at 99+.
        for (int i = 0; i < 117; i++) {
            inbox.add(new MessageState.Message(21, new JsonObject()));
        }
        // The test relies on a Boolean.TRUE event on the default EventBus to make the home page
        // fetch the unread count again; without it the badge would keep showing 3.
        EventBus.getDefault().post(Boolean.TRUE);
        idleUntil(() -> "99+".equals(badge.getContentDescription()));

        RecyclerView prices = main.findViewById(R.id.price_rv);
        assertEquals(5, prices.getAdapter().getItemCount());
        assertEquals("济南", text(prices.getChildAt(0), R.id.addr_tv));
        assertEquals("红蛋", text(prices.getChildAt(0), R.id.size_tv));
        // The row shows today's price, a slash, then yesterday's price.
        assertEquals("3.62/3.55", text(prices.getChildAt(0), R.id.today_or_yesterday_price_tv));
        // Child indexes are rows here: row 0 rises, row 1 is flat and row 2 falls.
        TextView up = prices.getChildAt(0).findViewById(R.id.trend_tv);
        TextView down = prices.getChildAt(2).findViewById(R.id.trend_tv);
        TextView flat = prices.getChildAt(1).findViewById(R.id.trend_tv);
        // The trend is today minus yesterday: 3.62 - 3.55 = +0.07, in red; a fall shows a minus
        // sign in green, and no change shows ±0.00.
        assertEquals("+0.07", up.getText().toString());
        assertEquals(Color.parseColor("#FF0000"), up.getCurrentTextColor());
        assertEquals("-0.07", down.getText().toString());
        assertEquals(Color.parseColor("#19AF00"), down.getCurrentTextColor());
        assertEquals("±0.00", flat.getText().toString());

        RecyclerView news = main.findViewById(R.id.hot_news_rv);
        // The first page of news holds 10 items.
        assertEquals(10, news.getAdapter().getItemCount());
        View first = row(news, 0);
        assertEquals("农业农村部：今年蛋鸡存栏保持高位", text(first, R.id.news_title_tv));
        // Only the first item carries the pinned marker.
        assertEquals(View.VISIBLE, first.findViewById(R.id.news_top_tv).getVisibility());
        assertEquals(View.GONE, row(news, 1).findViewById(R.id.news_top_tv).getVisibility());
        tap(first.findViewById(R.id.item_hot_news_rl));
        article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The news link ends with the user's ticket, while the banner link above ends with the
        // bare id.
        assertTrue(article.getStringExtra("url").endsWith("/viewDetail/id/1/ticket/" + user.ticket));
    }

    @Test
    public void feedLoadsMorePagesAndRefreshStartsAgain() {
        MainActivity main = openHome();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        RecyclerView news = main.findViewById(R.id.hot_news_rv);

        // autoLoadMore only starts the footer animation; pull lets it finish so the request for
        // page 2 goes out, and that page adds 2 items: 10 + 2 = 12.
        refresh.autoLoadMore();
        pull();
        idleUntil(() -> news.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        pull();   // page 3 is asked for
        idleUntil(() -> page(main) == 2);   // its empty answer came: the next pull asks for page 3 again
        // The empty page added nothing, so the count is still 12.
        assertEquals(12, news.getAdapter().getItemCount());
        // A refresh replaces the list with page 1 again, so the count goes back to 10.
        refresh.autoRefresh();
        pull();
        idleUntil(() -> news.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        MainActivity main = openHome();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        RecyclerView news = main.findViewById(R.id.hot_news_rv);
        // The first page must be in before the route is swapped, or the swapped route would hit
        // the first load instead of the load-more.
        idleUntil(() -> news.getAdapter().getItemCount() == 10);

        // the feed is down for one load-more, with its retries
        String path = "api/v1/news/getRedlineTopNew";
        // The server's private routes map, keyed by base URL kind and then by path, holds the real
        // feed handler so that it can be put back afterwards.
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        StubServer.Handler feed = ((Map<String, Map<String, StubServer.Handler>>) field.get(server)).get(StubServer.NEW).get(path);
        AtomicInteger tries = new AtomicInteger();
        // From now on, every request to the feed path is counted and fails with an IOException.
        server.route(StubServer.NEW, path, r -> {
            tries.incrementAndGet();
            throw new IOException("down");
        });
        try {
            refresh.autoLoadMore();
            pull();
            // Waits for four failed requests: the load-more itself and the retries made for it.
            idleUntil(() -> tries.get() == 4);
            // Another pull lets the failed load-more's footer finish before the real handler is
            // restored.
            pull();
        } finally {
            // finally restores the real handler even if the wait above fails, so the rest of the
            // test sees the real feed.
            server.route(StubServer.NEW, path, feed);
        }
        // The failure must not have moved the page counter on: this load-more asks for page 2
        // again, giving 10 + 2 = 12.
        refresh.autoLoadMore();
        pull();
        idleUntil(() -> news.getAdapter().getItemCount() == 12);
    }

    @Test
    public void favouriteAndLikeToggleOnTheServer() {
        Store.User user = signIn("13800000003");
        NewsState state = server.store().state(NewsState.class);
        RecyclerView news = openHome().findViewById(R.id.hot_news_rv);
        View first = row(news, 0);

        // The first tap favourites news item 1: the count goes 12 to 13, a success toast appears,
        // the icon is enabled, and the server's NewsState lists id 1 for this user.
        tap(first.findViewById(R.id.news_collection_ll));
        idleUntil(() -> "13".equals(text(first, R.id.news_collection_tv)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(first.findViewById(R.id.news_collection_img).isEnabled());
        assertTrue(state.favorites(user).contains(1));

        // A second tap undoes it: 13 back to 12, the icon is disabled and id 1 leaves the server's
        // favourites.
        tap(first.findViewById(R.id.news_collection_ll));
        idleUntil(() -> "12".equals(text(first, R.id.news_collection_tv)));
        assertFalse(first.findViewById(R.id.news_collection_img).isEnabled());
        assertFalse(state.favorites(user).contains(1));

        // A like raises the count to 37 and adds id 1 to the user's praises on the server.
        tap(first.findViewById(R.id.news_like_ll));
        idleUntil(() -> "37".equals(text(first, R.id.news_like_tv)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertTrue(state.praises(user).contains(1));
    }

    @Test
    public void loggedOutTilesAskForLoginAndTheBreedTileForItsPurchase() {
        MainActivity main = openHome();
        // With nobody logged in, both the price tile and a news favourite open the login screen
        // instead of doing their own action.
        tap(main.findViewById(R.id.jiage_rl));
        startNext(LoginActivity.class);
        tap(row(main.findViewById(R.id.hot_news_rv), 0).findViewById(R.id.news_collection_ll));
        startNext(LoginActivity.class);

        Store.User user = signIn("13800000004");
        // Logged in but without the BREED flag, the tile only shows a toast; once BREED is "1" in
        // the user prefs, it opens a web page whose URL ends with the user's ticket.
        tap(main.findViewById(R.id.breed_rl));
        assertEquals("您还未购买养殖管理系统~", ShadowToast.getTextOfLatestToast());
        main.getSharedPreferences("user", 0).edit().putString("BREED", "1").commit();
        tap(main.findViewById(R.id.breed_rl));
        Intent breed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("养殖管理系统", breed.getStringExtra("title"));
        assertTrue(breed.getStringExtra("url").endsWith("/mobile/#/index/" + user.ticket));
    }

    private static View row(RecyclerView list, int position) {
        // Finds the row by adapter position, not by child index; this fails with a
        // NullPointerException if that row is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The pull's animation runs its course, so that the pull's call is made. */
    private static void pull() {
        // Two seconds of main-looper time, which the tests take as enough for the refresh header
        // or footer animation to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The last page of news the home page has asked for and kept (an empty page is not kept). */
    private static int page(MainActivity main) {
        try {
            Field page = PageIndexFragment.class.getDeclaredField("page");
            page.setAccessible(true);
            // tab selects the home tab first and returns its fragment, whose private page field is
            // then read.
            return page.getInt(tab(main, 0, PageIndexFragment.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

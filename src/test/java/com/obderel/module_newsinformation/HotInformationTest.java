/*
 * Robolectric tests of the hot-news screen on a phone-sized layout against the test server.
 * openHotNews taps the home tile and waits for four tag tabs. page taps one tab, takes the
 * fragment at that index and waits for its rows. The tests then favourite, like, share and open an
 * article and check the server's NewsState and the URL handed on. Load-more is checked to fetch
 * the fourth article of a two-page tag and then stop, and a one-page tag never loads more.
 */
package com.obderel.module_newsinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.lib_common.activity.webview.hotnewswebview.HotNewsWebViewActivity;
import com.obderel.lib_common.view.HorizontalList;
import com.obderel.module_newsinformation.activity.hotinformation.HotInformationActivity;
import com.obderel.server.NewsState;
import com.obderel.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** On a phone-sized screen, so that whole lists are laid out. */
@Config(qualifiers = "w360dp-h800dp")
public class HotInformationTest extends HomeTestCase {

    @Test
    public void tagsAreTabsEachWithItsNewsToFavouriteLikeShareAndOpen() {
        Store.User user = signIn("13800000003");
        HotInformationActivity screen = openHotNews();
        HorizontalList tabs = screen.findViewById(R.id.horizontal_list);
        assertEquals("行业资讯", text(tabs.getChildAt(0), R.id.horizontal_tv));
        // horizontal_re marks the selected tab: it is visible on tab 0 at start and moves to tab 2
        // once that tab is tapped.
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById(R.id.horizontal_re).getVisibility());

        RecyclerView rows = page(screen, 2);   // 养殖技术
        // Tapping a tag also moves the pager to the same index.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getChildAt(2).findViewById(R.id.horizontal_re).getVisibility());
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.horizontal_re).getVisibility());
        View first = row(rows, 0);
        assertEquals("夏季蛋鸡防暑降温的五个要点", text(first, R.id.news_title_tv));

        // The news state lives in the test server's store, so favourites and likes are checked
        // there by article id, here 3.
        NewsState news = server.store().state(NewsState.class);
        tap(first.findViewById(R.id.news_collection_ll));
        // The icon turning enabled is polled because it changes only after the server answers. The
        // count then reads 31.
        idleUntil(() -> first.findViewById(R.id.news_collection_img).isEnabled());
        assertEquals("31", text(first, R.id.news_collection_tv));
        assertTrue(news.favorites(user).contains(3));
        tap(first.findViewById(R.id.news_like_ll));
        // Likes work the same way as favourites: the icon waits for the answer, the count becomes
        // 23 and article 3 joins the user's praises.
        idleUntil(() -> first.findViewById(R.id.news_like_img).isEnabled());
        assertEquals("23", text(first, R.id.news_like_tv));
        assertTrue(news.praises(user).contains(3));

        tap(first.findViewById(R.id.news_share_ll));
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The share dialog is dismissed so it does not stay over the row that is tapped next.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        tap(first.findViewById(R.id.item_hot_news_rl));
        HotNewsWebViewActivity article = startNext(HotNewsWebViewActivity.class);
        // The article URL is the server's "new" base, the detail path with id 3, then the user's
        // ticket.
        assertEquals(server.baseUrl("new") + "v4/news/viewDetail/id/3/ticket/" + user.ticket,
                article.getIntent().getStringExtra("url"));
    }

    @Test
    public void loadMoreStopsAtTheLastPage() {
        signIn("13800000004");
        HotInformationActivity screen = openHotNews();
        RecyclerView rows = page(screen, 2);   // 4 articles, 3 a page
        SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
        // autoLoadMore reports whether a load was started, and on the first page of a two-page tag
        // it starts one.
        assertTrue(refresh.autoLoadMore());
        // Advances the main looper's clock by a second so delayed work posted by the refresh
        // layout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 3 rows from the first page plus 1 from the second make 4.
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("鸡舍消毒常用方法对比", text(row(rows, 3), R.id.news_title_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(refresh.autoLoadMore());   // the last page: nothing more to pull
        // Tag 0 has a single page, so load-more is refused there from the start.
        assertFalse(((SmartRefreshLayout) page(screen, 0).getParent()).autoLoadMore());   // a tag of one page
    }

    /** Hot news, opened by the home page's tile, with its tags loaded. */
    private static HotInformationActivity openHotNews() {
        tap(openHome().findViewById(R.id.redian_rl));
        HotInformationActivity screen = startNext(HotInformationActivity.class);
        HorizontalList tabs = screen.findViewById(R.id.horizontal_list);
        // The tags come from the server, and the screen is ready only once all four tabs are
        // built.
        idleUntil(() -> tabs.getChildCount() == 4);
        return screen;
    }

    /** Taps the tag's tab; its page of news, loaded. */
    private static RecyclerView page(HotInformationActivity screen, int tab) {
        HorizontalList tabs = screen.findViewById(R.id.horizontal_list);
        // The position and the id passed are both the tab index.
        tabs.performItemClick(tabs.getChildAt(tab), tab, tab);
        // This relies on the fragment manager listing the pages in tab order, so index tab is that
        // tag's page.
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView rows = fragment.getView().findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Runs pending layout first: without it the view holder for a newly loaded position can
        // still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

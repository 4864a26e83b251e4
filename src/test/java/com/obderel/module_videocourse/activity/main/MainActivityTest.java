/*
 * Checks the course home screen's most-viewed grid and its banner. It reads the banner's ViewPager
 * out of its container with banner(), and tapBanner taps one page and returns the intent that the
 * tap started, so each banner sign can be matched to its target screen and extras.
 */
package com.obderel.module_videocourse.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderel.lib_common.activity.webview.hotnewswebview.HotNewsWebViewActivity;
import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.VideoTestCase;
import com.obderel.module_videocourse.activity.goldteacherdetails.GoldTeacherDetailsActivity;
import com.obderel.module_videocourse.activity.videodetails.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends VideoTestCase {

    @Test
    public void homeShowsTheBannerAndTheMostViewedVideos() {
        MainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.grid_video);
        // The grid shows 4 videos ordered by play count, and each row shows its count as plain
        // digits.
        showRows(grid, 4);
        assertEquals("鸡新城疫的防控要点", text(grid, 0, R.id.tv_title));
        assertEquals("2310", text(grid, 0, R.id.tv_play));
        assertEquals("鸡蛋品质与饲料营养", text(grid, 3, R.id.tv_title));
        idleUntil(() -> banner(home).getAdapter() != null);
        // The banner's pager adapter is set once its data arrives, holding 3 pages.
        assertEquals(3, banner(home).getAdapter().getCount());

        click(grid, 1, R.id.item_video_rl);
        VideoDetailsActivity details = startNext(VideoDetailsActivity.class);
        // The detail screen fills the video name only after its own load, hence the wait.
        idleUntil(() -> "鸡群免疫失败的原因分析（直播回放）".equals(((TextView) details.findViewById(R.id.text_video_name)).getText().toString()));
    }

    @Test
    public void bannerOpensAVideoAnArticleOrATeacherBySign() {
        MainActivity home = home();
        ViewPager pager = banner(home);
        idleUntil(() -> pager.getAdapter() != null);

        // Page 0 opens a video, page 1 an article in the web view with its URL and title, and page
        // 2 a teacher's page.
        Intent video = tapBanner(pager, 0);
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3", video.getStringExtra("videoId"));

        Intent article = tapBanner(pager, 1);
        assertEquals(HotNewsWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://news.farmapp.example/article/2019/0316.html", article.getStringExtra("url"));
        assertEquals("2019年春季蛋鸡养殖形势分析", article.getStringExtra("title"));

        Intent teacher = tapBanner(pager, 2);
        assertEquals(GoldTeacherDetailsActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("2", teacher.getStringExtra("teach_id"));
    }

    /**
     * The pager is the first child of the circle_view container.
     */
    private static ViewPager banner(MainActivity home) {
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.circle_view)).getChildAt(0);
    }

    /** Taps the banner's picture at the position and returns what it started. */
    private static Intent tapBanner(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        ((android.view.View) pager.getAdapter().instantiateItem(pager, position)).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

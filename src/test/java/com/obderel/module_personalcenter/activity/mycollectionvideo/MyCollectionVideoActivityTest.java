/*
 * Seeds one collected video for the user and opens the video collection list from the hub's second
 * row. It checks the row's title and learner count. Tapping the row must start the video module's
 * detail screen with the video id.
 */
package com.obderel.module_personalcenter.activity.mycollectionvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.mycollection.MyCollectionActivity;
import com.obderel.module_videocourse.activity.videodetails.VideoDetailsActivity;
import com.obderel.server.Store;
import com.obderel.server.VideoState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyCollectionVideoActivityTest extends PersonalTestCase {

    @Test
    public void listsTheCollectedVideosAndOpensOne() {
        Store.User user = signIn("13500000001");
        // Video ids are strings in this state, so the extra read back at the end is the same
        // string.
        server.store().state(VideoState.class).collected(user).add("1");
        MyCollectionActivity hub = collections();
        tap(row(hub, R.id.recycler_view, 1));
        MyCollectionVideoActivity list = startNext(MyCollectionVideoActivity.class);
        idleUntil(() -> rows(list, R.id.video_recycler_view) == 1);
        assertEquals("蛋鸡产蛋高峰期的饲养管理", text(row(list, R.id.video_recycler_view, 0), R.id.tv_title));
        assertEquals("1286人已学", text(row(list, R.id.video_recycler_view, 0), R.id.tv_num));

        tap(row(list, R.id.video_recycler_view, 0));
        // The detail screen belongs to the video module, so the started intent is checked instead
        // of an activity.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("videoId"));
    }
}

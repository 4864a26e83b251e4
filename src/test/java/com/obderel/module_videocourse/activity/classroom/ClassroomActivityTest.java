/*
 * Opens the classroom from the course home and checks that its videos page newest first. A first
 * page of 4 grows to 6 on one load-more, a second load-more only toasts, and a pull-to-refresh
 * goes back to the first 4.
 */
package com.obderel.module_videocourse.activity.classroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.VideoTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ClassroomActivityTest extends VideoTestCase {

    @Test
    public void classroomPagesItsVideosNewestFirst() {
        home().findViewById(R.id.ll_video).performClick();
        ClassroomActivity classroom = startNext(ClassroomActivity.class);
        assertEquals("金鸡讲堂", ((TextView) classroom.findViewById(R.id.title)).getText().toString());
        RecyclerView list = classroom.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = classroom.findViewById(R.id.smart_refresh_layout);
        // The first page holds 4 videos; one load-more adds the last 2.
        showRows(list, 4);
        assertEquals("鸡蛋品质与饲料营养", text(list, 0, R.id.tv_title));

        loadMore(refresh);
        showRows(list, 6);
        assertEquals("蛋鸡开产前的光照程序", text(list, 5, R.id.tv_title));
        loadMore(refresh);
        idleUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // Refreshing drops the loaded pages and returns to the first page of 4.
        refresh.autoRefresh();
        showRows(list, 4);
    }

    /**
     * Starts load-more and advances the main looper 2 seconds so that the layout's animation and
     * the request can complete before rows are counted.
     */
    private static void loadMore(SmartRefreshLayout refresh) {
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

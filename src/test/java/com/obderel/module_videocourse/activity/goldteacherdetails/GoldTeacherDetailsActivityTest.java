/*
 * Walks from the course home to the teacher grid, then to one teacher's page, then to one of her
 * videos. Along the way it checks her name, her video rows, and the video id handed to the detail
 * screen.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.VideoTestCase;
import com.obderel.module_videocourse.activity.goldteacher.GoldTeacherActivity;
import com.obderel.module_videocourse.activity.videodetails.VideoDetailsActivity;

import org.junit.Test;

public class GoldTeacherDetailsActivityTest extends VideoTestCase {

    @Test
    public void teacherPageShowsTheTeacherAndHerVideos() throws Exception {
        home().findViewById(R.id.ll_gold_teacher).performClick();
        RecyclerView teachers = startNext(GoldTeacherActivity.class).findViewById(R.id.list_activity_gold_teacher_gridview);
        showRows(teachers, 4);
        assertEquals("李秀兰", text(teachers, 1, R.id.name_gold_teacher_item_tv));

        // Needed because this click would otherwise fall within the fast-click window of the
        // earlier tap and be ignored.
        allowFastClick();
        click(teachers, 1, R.id.item_gold_teacher_rl);
        GoldTeacherDetailsActivity teacher = startNext(GoldTeacherDetailsActivity.class);
        RecyclerView videos = teacher.findViewById(R.id.lv_lecture);
        // This teacher has 2 videos, and the page title shows her name.
        showRows(videos, 2);
        assertEquals("李秀兰", ((TextView) teacher.findViewById(R.id.tv_lecture_title)).getText().toString());
        assertEquals("育雏期温度与湿度的控制", text(videos, 0, R.id.tv_title));
        assertEquals("842人已学", text(videos, 0, R.id.tv_num));

        allowFastClick();
        click(videos, 1, R.id.item_new_egg_lecture_rl);
        // Tapping her second video starts the detail screen with videoId "5" as a string extra.
        assertEquals("5", startNext(VideoDetailsActivity.class).getIntent().getStringExtra("videoId"));
    }
}

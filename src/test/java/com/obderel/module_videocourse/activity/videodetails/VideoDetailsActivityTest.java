/*
 * Checks the video detail screen against the stub server's video state: the detail fields, the
 * recommendation list, posting a comment, sharing, the favourite toggle, and the trial cut-off.
 * Screens are opened through open(), which routes with a videoId extra and waits for the name to
 * load. state() reads the server's VideoState so that the tests can check what the screen sent.
 * allowFastClick() comes before any click that follows closely on an earlier one.
 */
package com.obderel.module_videocourse.activity.videodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.module_videocourse.R;
import com.obderel.module_videocourse.VideoTestCase;
import com.obderel.server.Store;
import com.obderel.server.VideoState;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoDetailsActivityTest extends VideoTestCase {

    @Test
    public void detailShowsTheVideoTakesACommentAndShares() throws Exception {
        // The returned user is kept so that the comment's author can be compared by identity with
        // the store's user object.
        Store.User user = logIn();
        VideoDetailsActivity details = open("1");
        assertEquals("1287人已学", text(details, R.id.video_num));
        assertEquals("王建国", text(details, R.id.teacher_name_tv));
        assertEquals("饲养管理", text(details, R.id.flag_two));
        RecyclerView recommend = details.findViewById(R.id.recycler_recommand);
        showRows(recommend, 4);
        assertEquals("春季鸡舍通风换气技巧", text(recommend, 0, R.id.video_title));

        // Opening comments loads the count, which starts at zero and shows the empty image.
        details.findViewById(R.id.comments_ll).performClick();
        idleUntil(() -> "评论（0）".equals(text(details, R.id.comments_tv)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.video_comments_null_img).getVisibility());
        ((EditText) details.findViewById(R.id.popup_edit_text)).setText("讲得很实用");
        allowFastClick();
        // Sending adds the comment on the server, and the count label updates to one.
        details.findViewById(R.id.post_send).performClick();
        idleUntil(() -> "评论（1）".equals(text(details, R.id.comments_tv)));
        VideoState.Comment comment = state().comments.get(0);
        assertSame(user, comment.author);
        RecyclerView comments = details.findViewById(R.id.comments_recycler_view);
        showRows(comments, 1);
        // The comment row shows the author's phone as the name and the stored time string exactly
        // as kept on the server.
        assertEquals(PHONE, text(comments, 0, R.id.group_user_name_tv));
        assertEquals(comment.time, text(comments, 0, R.id.group_time_tv));
        assertEquals("讲得很实用", text(comments, 0, R.id.group_comments_tv));

        allowFastClick();
        // The share button opens a list dialog; choosing item 2 counts one share for video "1" on
        // the server.
        details.findViewById(R.id.right_img).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(1), state().shares.get("1"));
    }

    @Test
    public void trialStopsAt45SecondsUnlessTheVideoIsAReplay() {
        logIn();
        VideoDetailsActivity trial = open("3");
        JCVideoPlayerStandard player = playFor46Seconds(trial);
        assertEquals(5, player.getState());
        assertFalse(player.startButton.isEnabled());
        assertEquals(View.VISIBLE, trial.findViewById(R.id.video_success).getVisibility());
        assertEquals("试看结束，请使用5积蛋", text(trial, R.id.end_video));

        VideoDetailsActivity replay = open("6");
        assertEquals(2, playFor46Seconds(replay).getState());
        assertEquals(View.GONE, replay.findViewById(R.id.video_success).getVisibility());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        logIn();
        VideoDetailsActivity details = open("1");
        details.findViewById(R.id.comments_ll).performClick();
        ((EditText) details.findViewById(R.id.popup_edit_text)).setText("   ");
        allowFastClick();
        details.findViewById(R.id.post_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesOnTheServer() throws Exception {
        Store.User user = logIn();
        VideoDetailsActivity details = open("1");
        details.findViewById(R.id.video_collection_ll).performClick();
        idleUntil(() -> "已收藏".equals(text(details, R.id.video_collection_tv)));
        assertTrue(details.findViewById(R.id.video_collection_img).isEnabled());
        assertEquals(Collections.singleton("1"), state().collected(user));

        VideoDetailsActivity again = open("1");
        assertEquals("已收藏", text(again, R.id.video_collection_tv));
        allowFastClick();
        again.findViewById(R.id.video_collection_ll).performClick();
        idleUntil(() -> "收藏".equals(text(again, R.id.video_collection_tv)));
        assertFalse(again.findViewById(R.id.video_collection_img).isEnabled());
        assertTrue(state().collected(user).isEmpty());
    }

    /** Opens the video as its callers do and waits for its detail. */
    private static VideoDetailsActivity open(String videoId) {
        ARouter.getInstance().build("/videocourse/VideoDetailsActivity").withString("videoId", videoId).navigation();
        VideoDetailsActivity details = startNext(VideoDetailsActivity.class);
        idleUntil(() -> !text(details, R.id.text_video_name).isEmpty());
        return details;
    }

    /**
     * Starts playback and advances the main looper 46 seconds so that the player's timing code
     * runs past the trial limit.
     */
    private static JCVideoPlayerStandard playFor46Seconds(VideoDetailsActivity details) {
        JCVideoPlayerStandard player = details.findViewById(R.id.jc_video_player_standard);
        player.startButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(46));
        return player;
    }

    private static String text(VideoDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Reads the server's video state, where comments, shares and collections are kept.
     */
    private static VideoState state() {
        return server.store().state(VideoState.class);
    }
}

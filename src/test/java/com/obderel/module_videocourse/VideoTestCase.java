package com.obderel.module_videocourse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.module_videocourse.activity.main.MainActivity;
import com.obderel.server.Store;

import java.time.Duration;

/** The video screens' tests: a logged-in user opens the course home from the home page's 金鸡讲堂 tile. */
public abstract class VideoTestCase extends HomeTestCase {

    protected static final String PHONE = "13800000001";

    protected Store.User logIn() {
        return signIn(PHONE);
    }

    protected MainActivity home() {
        logIn();
        tap(openHome().findViewById(com.obderel.djgj.R.id.jinji_rl));
        allowFastClick();   // the test's next click comes as a user's, not within 600 ms of the tap
        return startNext(MainActivity.class);
    }

    /** Waits for the list to hold count rows and lays them out. */
    protected static void showRows(RecyclerView list, int count) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    protected static void click(RecyclerView list, int row, int id) {
        row(list, row).findViewById(id).performClick();
    }

    /** The row's view, scrolled into sight. */
    protected static View row(RecyclerView list, int row) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(row).itemView;
    }
}

/*
 * A RecyclerView that scrolls itself by a fixed step from a task that reposts itself every 16 ms
 * until it is stopped. Touching pauses the task and lifting the finger resumes it. running tracks
 * whether the task is currently scheduled. canRun tracks whether start was called with no later
 * stop, so a touch-up restarts only scrolling that had been started.
 */
package com.obderel.lib_common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动滚动的RecyclerView，配合条目数为Integer.MAX_VALUE的适配器无限循环滚动，触摸时暂停
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private static final int SCROLL_STEP = 2;
    private boolean running;    // 是否正在滚动
    private boolean canRun;     // 是否可以滚动（start后为true，stop后为false）

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Scrolls 2 px on both axes, and the layout manager moves only along the axis it
                // supports. At one step per 16 ms this is about 125 px per second.
                scrollBy(SCROLL_STEP, SCROLL_STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始滚动
     */
    public void start() {
        // Stopping first removes any pending task, so two chains of the task never run side by
        // side.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        running = false;
        canRun = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only running is cleared and canRun is kept, so the following up or cancel event
                // restarts scrolling.
                if (running) {
                    running = false;
                    removeCallbacks(autoPollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach keeps it from reposting itself against a view that is no
        // longer attached.
        stop();
        canRun = false;
        super.onDetachedFromWindow();
    }
}

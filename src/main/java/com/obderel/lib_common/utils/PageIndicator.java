/*
 * Draws one indicator dot per ViewPager page and can advance the pager automatically every five
 * seconds. setPoint builds the dots and registers a page listener that enables only the dot for
 * the selected page, so dots follow paging only after it has run. startPolling starts a background
 * thread that loops while pollingFlag stays true, computes the next page index and posts it to
 * PollingHandler, which changes the page on the handler's thread. stopPolling clears the flag to
 * end that loop.
 */
package com.obderel.lib_common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obderel.lib_common.R;

/**
 * 滚动条索引器
 */

public class PageIndicator {
    private Context mContext;//上下文
    private LayoutInflater mLayoutInflater;
    private LinearLayout mPointLayout;//存放点的父容器
    private ViewPager mPager;//viewPager对象
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this PageIndicator, and setCurrentItem runs on that thread.
     */
    private PollingHandler pollingHandler = new PollingHandler();
    private Boolean pollingFlag = false;//轮询标志

    public PageIndicator(Context MContext, ViewPager mPager, LinearLayout pointLayout) {
        mContext = MContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        mPointLayout = pointLayout;
        this.mPager = mPager;
    }

    /*设置点点数量以及布局*/
    public void setPoint(int count) {

        // A count of zero returns before the removal below, so any existing dots stay as they
        // were.
        if (count == 0) {
            return;
        }
        //先移除所有点点,防止数据重复添加
        mPointLayout.removeAllViews();

        // With one page the layout is emptied and hidden, and no page listener is registered.
        if (count == 1) {
            mPointLayout.setVisibility(View.GONE);
            return;
        }
        mPointLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < count; i++) {
            View view = mLayoutInflater.inflate(R.layout.view_loop_point, null);
            view.setEnabled(false);

            // Each dot is 40 by 18 pixels with a 20-pixel left margin, so n dots take n times 60
            // pixels of width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 18);
            layoutParams.leftMargin = 20;
            mPointLayout.addView(view, layoutParams);
        }

        //让第一个点点高亮显示
        View v = mPointLayout.getChildAt(0);
        // All dots are inflated disabled; enabling index 0 marks the first page, matching a pager
        // that starts on page 0.
        v.setEnabled(true);

        //监听点点回调
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dot i is enabled only when i equals the selected position; selecting page 2 of 4
                // enables the third dot and disables the other three.
                for (int i = 0; i < mPointLayout.getChildCount(); i++) {
                    if (i == position) {
                        mPointLayout.getChildAt(i).setEnabled(true);
                    } else {
                        mPointLayout.getChildAt(i).setEnabled(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks the parent views not to intercept this gesture, and returning false still
                // lets the ViewPager handle the touch itself.
                mPager.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 开启轮询
     * 当适配器的数据改变，调用此方法进行刷新
     */
    public void startPolling() {
        //判断适配器是否有数据，以及数量是否大于2
        if (mPager.getAdapter() != null && mPager.getAdapter().getCount() >= 2) {

            //判断当前是否在轮询
            if (!pollingFlag) {

                //设置标志为true
                pollingFlag = true;

                // The flag is checked and set before the thread starts, so a second call while
                // polling starts no second thread.
                new Thread() {
                    @Override
                    public void run() {
                        while (pollingFlag) {

                            try {
                                // The wait comes before each step, so the first automatic page
                                // change happens five seconds after start.
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            Message message = Message.obtain();

                            message.arg1 = mPager.getCurrentItem() + 1;

                            //判断当前索引是否大于适配器的数量 如果大于设为0，以便可以重新轮询
                            if (message.arg1 >= mPager.getAdapter().getCount()) {
                                // Wraps past the last page: with 3 pages and current item 2, arg1
                                // becomes 3, which is not below 3, so it resets to 0.
                                message.arg1 = 0;
                            }

                            pollingHandler.sendMessage(message);
                        }
                    }
                }.start();
            }
        }
    }

    /*设置停止轮询标记*/
    public void stopPolling() {
        // The loop sees this only after its current sleep ends, so one more page change can still
        // be posted.
        pollingFlag = false;
    }

    //获取当前是否处于轮询状态
    public Boolean getPollingFlag() {
        return pollingFlag;
    }


    class PollingHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPager.setCurrentItem(msg.arg1);
        }
    }
}

/*
 * Shows a "current/total" page counter in a TextView for a ViewPager and can auto-advance the
 * pager. setPoint fills the counter and attaches listeners; startPolling runs a background thread
 * that every three seconds sends the next page index to PollingHandler, which sets the page.
 * stopPolling clears the shared pollingFlag to end that loop.
 */
package com.obderel.lib_common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ViewPagerIndicator {
    private ViewPager mPager;
    private TextView indicate_tv;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    //轮询调度  图片轮询
    private PollingHandler pollingHandler = new PollingHandler();
    private Boolean pollingFlag = false;

    public ViewPagerIndicator(Context mContext, ViewPager mPager, TextView indicate_tv) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.indicate_tv = indicate_tv;
        this.mPager = mPager;
    }

    public void setPoint(final int size) {
        // Zero pages leave the view as is; one page hides the counter.
        if (size == 0) return;
        indicate_tv.setText("");
        if (size == 1) {
            indicate_tv.setVisibility(View.GONE);
            return;
        }
        indicate_tv.setVisibility(View.VISIBLE);
        indicate_tv.setText("1/" + size);

        // Shows the 0-based index 1-based: index 2 of 5 pages reads "3/5".
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicate_tv.setText((position + 1) + "/" + size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                /**
                 * 通知父控件不要干扰
                 */
                mPager.requestDisallowInterceptTouchEvent(true);
                // False lets the pager still handle the touch itself.
                return false;
            }
        });
    }

    /**
     * 开始轮询
     */
    public void startPolling() {

        // Needs two or more pages, and the flag keeps repeated calls to one thread.
        if (mPager.getAdapter() != null && mPager.getAdapter().getCount() >= 2) {
            if (!pollingFlag) {
                pollingFlag = true;
                new Thread() {
                    public void run() {
                        // The flag is checked only after the sleep and send, so one more page
                        // change may follow stopPolling.
                        while (pollingFlag) {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Message message = Message.obtain();
                            message.arg1 = mPager.getCurrentItem() + 1;
                            // With 4 pages and current item 3, arg1 becomes 4 and wraps to 0.
                            if (message.arg1 >= mPager.getAdapter().getCount()) {
                                message.arg1 = 0;
                            }
                            pollingHandler.sendMessage(message);
                        }
                    }

                }.start();
            }
        }
    }

    class PollingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPager.setCurrentItem(msg.arg1);
        }
    }

    public void stopPolling() {
        pollingFlag = false;
    }


    public Boolean getPollingFlag() {
        return pollingFlag;
    }

}

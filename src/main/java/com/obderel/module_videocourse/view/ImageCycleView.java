/*
 * An image banner made of a ViewPager of ImageViews, with a row of dots laid over its bottom edge.
 * setImageResources2 stores the URLs, the click listener and the scale mode, rebuilds one dot per
 * URL, installs a new adapter, marks the first dot and starts the timer. The timer is a Runnable
 * posted on this view; it moves to the next page after three seconds. Every page change, automatic
 * or swiped, marks the new dot and posts the Runnable again, so the countdown restarts after each
 * change. Posting happens only while the view is attached and there is more than one image;
 * detaching cancels the pending post and attaching starts it again.
 */
package com.obderel.module_videocourse.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obderel.lib_common.utils.GlideUtil;
import com.obderel.module_videocourse.R;

import java.util.ArrayList;

/**
 * 轮播图：图片地址轮流显示，每3秒换一张，下方的点标出当前一张，点击回调所在位置
 */
public class ImageCycleView extends FrameLayout {
    /**
     * The delay in milliseconds between automatic page changes.
     */
    private static final long CYCLE_DELAY = 3000;

    private ViewPager mViewPager;
    private LinearLayout mDotLayout;
    /**
     * Never null: setImageResources2 turns a null argument into an empty list.
     */
    private ArrayList<String> mUrls = new ArrayList<>();
    private ImageCycleViewListener mListener;
    /**
     * 1 铺满裁剪，其他 完整居中
     */
    private int mMode = 1;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                // The modulo wraps around at the end. With 3 images, page 2 moves to (2 + 1) % 3 =
                // 0, back to the first image.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mUrls.size());
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The padding is in raw pixels, not dp.
        mDotLayout.setPadding(20, 0, 20, 16);
        addView(mDotLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setGuideGravity(true);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                // Restarting here means a user's swipe also resets the three-second countdown.
                restartCycle();
            }
        });
    }

    /**
     * 指示点的位置：true 居中，false 靠右
     */
    public void setGuideGravity(boolean center) {
        mDotLayout.setGravity(center ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
    }

    /**
     * 设置轮播的图片地址与点击回调
     *
     * @param mode 1 图片铺满裁剪，其他 完整居中
     */
    public void setImageResources2(ArrayList<String> urls, ImageCycleViewListener listener, int mode) {
        // The caller's list object is kept as is, so later changes to it affect getCount.
        mUrls = urls == null ? new ArrayList<String>() : urls;
        mListener = listener;
        mMode = mode;
        mDotLayout.removeAllViews();
        for (int i = 0; i < mUrls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(8, 0, 8, 0);
            mDotLayout.addView(dot);
        }
        // The dots are hidden when there are 0 or 1 images.
        mDotLayout.setVisibility(mUrls.size() > 1 ? VISIBLE : GONE);
        // A new adapter on every call makes the pager build its pages again from the new list.
        mViewPager.setAdapter(new CycleAdapter());
        // The first dot is marked here directly, because installing the adapter is not a page
        // change handled by the listener.
        showDot(0);
        restartCycle();
    }

    public void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
        // When index is already the current page, onPageSelected does not fire, so the dot and the
        // timer are updated here explicitly as well.
        showDot(index);
        restartCycle();
    }

    private void showDot(int position) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            ((ImageView) mDotLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.white_point : R.drawable.grey_point);
        }
    }

    private void restartCycle() {
        removeCallbacks(mCycle);
        // The window token is null until the view is attached; onAttachedToWindow calls this
        // method again at that point.
        if (mUrls.size() > 1 && getWindowToken() != null) {
            postDelayed(mCycle, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending Runnable stops page changes from running after the view has left
        // the window.
        removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            // Mode 1 fills and crops the page; any other value fits the whole image inside it,
            // centred.
            imageView.setScaleType(mMode == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            GlideUtil.loadImage(getContext(), mUrls.get(position), imageView, R.mipmap.default_img_loading);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(position, v);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem returned, which matches the identity
            // check in isViewFromObject.
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }
}

/*
 * Lays out text chips left to right, wrapping to a new row when a row is full. All chips share the
 * sizes and colors set in the constructor. setTags rebuilds every child as a TagView with right
 * and bottom margins. setOnTagClickListener stores the listener and also pushes it to the chips
 * that already exist, and setTags hands the stored listener to each new chip, so the two calls can
 * come in either order. Each chip works out its click position from its index in this layout.
 */
package com.obderel.lib_common.view.tagview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.obderel.lib_common.R;
import com.obderel.lib_common.view.AutoLineFeedFlowLayout;

import java.util.List;

/**
 * 标签容器：标签从左到右排列，放不下时自动换行
 */
public class TagContainerLayout extends AutoLineFeedFlowLayout {

    private int horizontalInterval;
    private int verticalInterval;
    private float tagTextSize;
    private int tagTextColor;
    private int tagBackgroundColor;
    private int tagBorderColor;
    private float tagCornerRadius;
    private TagView.OnTagClickListener mListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        horizontalInterval = Math.round(10 * density);
        verticalInterval = Math.round(10 * density);
        // scaledDensity makes the 14sp size follow the user's font scale. TagView applies this
        // value as raw pixels.
        tagTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        tagTextColor = ContextCompat.getColor(context, R.color.black_34);
        tagBackgroundColor = ContextCompat.getColor(context, R.color.gray_f2);
        tagBorderColor = ContextCompat.getColor(context, R.color.gray_e5);
        tagCornerRadius = 15 * density;
        setIsMore(true);
    }

    /**
     * 用文字列表重建全部标签
     */
    public void setTags(List<String> tags) {
        // Children are cleared before the null check, so a null list leaves the container empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (String tag : tags) {
            TagView tagView = new TagView(getContext(), tag, tagTextColor, tagTextSize, tagBackgroundColor,
                    tagBorderColor, tagCornerRadius, Math.round(12 * density), Math.round(6 * density));
            tagView.setOnTagClickListener(mListener);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only right and bottom margins are set, which gives the gaps between chips and
            // between rows. The last chip in a row also carries a trailing gap.
            params.setMargins(0, 0, horizontalInterval, verticalInterval);
            addView(tagView, params);
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        mListener = listener;
        // The cast needs every child to be a TagView, which holds as long as children are only
        // added through setTags.
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setOnTagClickListener(listener);
        }
    }
}

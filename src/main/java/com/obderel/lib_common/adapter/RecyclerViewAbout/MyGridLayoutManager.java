/*
 * Grid layout manager whose measure pass sets its own height by adding up the grid's rows,
 * ignoring the incoming height spec. The width is taken straight from the width spec's size.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Creates a vertical GridLayoutManager
     *
     * @param context Current context, will be used to access resources.
     * @param spanCount The number of columns in the grid
     */
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation,
                             boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int count = getItemCount();
        int height = 0;
        View child = null;
        for (int i = 0; i < count; i++) {
            // Every position is fetched from the recycler and measured against the parent's specs,
            // even though only some items feed the height.
            child = recycler.getViewForPosition(i);
            // 测量孩子尺寸
            measureChild(child, widthSpec, heightSpec);
            // 每行只累加一次高度
            if (i % getSpanCount() == 0) {
                height += child.getMeasuredHeight()
                        + getDecoratedBottom(child);
            }
        }
        // 将高度和宽度设置一下
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), height);
    }
}

package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 与 MyGridLayoutManager 相同：测量全部条目的网格
 */
public class FullyGridLayoutManager extends MyGridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // 首次测量时条目数还未同步到 state，此时由 RecyclerView 按子项测量
        if (state.getItemCount() == getItemCount()) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        } else {
            setMeasuredDimension(android.view.View.MeasureSpec.getSize(widthSpec), 0);
        }
    }
}

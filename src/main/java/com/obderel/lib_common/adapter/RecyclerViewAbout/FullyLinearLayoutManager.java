/*
 * Both constructors pass their arguments straight to LinearLayoutManager, so layout and measuring
 * are the parent's.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 里时显示全部条目：高度（横向时宽度）不受限时，
 * LinearLayoutManager 的自动测量会布局并测量全部条目
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * orientation is LinearLayoutManager.VERTICAL or HORIZONTAL; reverseLayout lays items out from
     * the end.
     */
    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

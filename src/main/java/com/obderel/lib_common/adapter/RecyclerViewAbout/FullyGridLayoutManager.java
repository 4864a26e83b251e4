/*
 * Adds only a constructor taking a context and a span count, which passes both to
 * GridLayoutManager unchanged.
 */
package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView 里时显示全部条目：高度不受限时，GridLayoutManager 的自动测量会布局并测量全部条目
 * （MyGridLayoutManager 在条目于首次布局后才到来时取不到条目而崩溃）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

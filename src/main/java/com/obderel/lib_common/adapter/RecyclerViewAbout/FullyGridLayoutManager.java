package com.obderel.lib_common.adapter.RecyclerViewAbout;

import android.content.Context;

/**
 * 与 MyGridLayoutManager 相同：测量全部条目的网格
 */
public class FullyGridLayoutManager extends MyGridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

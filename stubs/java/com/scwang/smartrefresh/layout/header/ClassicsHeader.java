// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.header.ClassicsHeader: the served
// io.github.scwang90 2.0.6 classic header under its 1.0 name.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.footer.ClassicsFooter: the served
// io.github.scwang90 2.0.6 classic footer under its 1.0 name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

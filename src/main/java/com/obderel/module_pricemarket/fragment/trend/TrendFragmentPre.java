/*
 * Presenter for the trend screen that only stores the context it is given and adds no behaviour.
 */
package com.obderel.module_pricemarket.fragment.trend;

import android.content.Context;

public class TrendFragmentPre extends TrendFragmentCon.Presenter {
    private Context context;

    public TrendFragmentPre(Context context) {
        this.context = context;
    }
}

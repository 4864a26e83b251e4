/*
 * Presenter for the price market screen; it only keeps the context passed at construction and adds
 * no behaviour.
 */
package com.obderel.module_pricemarket.activity.pricemarket;

import android.content.Context;

public class PriceMarketActivityPre extends PriceMarketActivityCon.Presenter {
    private Context context;

    public PriceMarketActivityPre(Context con) {
        this.context = con;
    }

}

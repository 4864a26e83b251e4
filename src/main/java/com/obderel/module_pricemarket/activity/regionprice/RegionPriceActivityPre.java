/*
 * Presenter for the region price screen; it stores the Context it is given and declares no
 * requests of its own.
 */
package com.obderel.module_pricemarket.activity.regionprice;

import android.content.Context;

public class RegionPriceActivityPre extends RegionPriceActivityCon.Presenter {
    private Context context;
    public RegionPriceActivityPre(Context context){
        this.context = context;
    }
}

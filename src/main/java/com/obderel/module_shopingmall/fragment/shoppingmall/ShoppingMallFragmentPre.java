/*
 * Presenter for the shop screen that only keeps the context passed to its constructor.
 */
package com.obderel.module_shopingmall.fragment.shoppingmall;

import android.content.Context;

public class ShoppingMallFragmentPre extends ShoppingMallFragmentCon.Presenter {
    private Context context;

    public ShoppingMallFragmentPre(Context context) {
        this.context = context;
    }
}

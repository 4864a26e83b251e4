package com.obderel.module_personalcenter.activity.mycollectionsupply;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;
import com.obderel.module_personalcenter.activity.mycollection.MyCollectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyCollectionSupplyActivityTest extends PersonalTestCase {

    @Test
    public void withNothingCollectedShowsThePlaceholder() {
        signIn("13500000001");
        MyCollectionActivity hub = collections();
        tap(row(hub, R.id.recycler_view, 2));
        assertEquals("我的供求服务收藏详情", ShadowToast.getTextOfLatestToast());
        MyCollectionSupplyActivity list = startNext(MyCollectionSupplyActivity.class);
        idleUntil(() -> list.findViewById(R.id.no_null).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list, R.id.news_recycler_view));
    }
}

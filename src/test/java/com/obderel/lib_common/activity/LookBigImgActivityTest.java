/*
 * Opens the picture viewer through its ARouter path with three image URLs served by the test
 * server, then checks the page count and that the n/total indicator follows the pager as it moves.
 */
package com.obderel.lib_common.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.R;
import com.obderel.server.StubServer;
import com.obderel.testing.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;

public class LookBigImgActivityTest extends AppTestCase {

    @Test
    public void showsThePicturesItWasGivenOneByOne() {
        ArrayList<String> pics = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each picture's content is a single byte with a different value, and its URL is the
            // server's base URL plus the path keepImage returns.
            pics.add(server.baseUrl(StubServer.NEW) + server.store().keepImage(new byte[]{(byte) i}));
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pics", pics);
        // The list goes in a Bundle under "pics", and that Bundle is passed under the key
        // "bundle".
        ARouter.getInstance().build("/common/activity/LookBigImgActivity").withBundle("bundle", bundle).navigation();
        LookBigImgActivity activity = startNext(LookBigImgActivity.class);

        TextView indicator = activity.findViewById(R.id.indicate_tv);
        ViewPager pager = activity.findViewById(R.id.big_img_vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", indicator.getText().toString());
        // setCurrentItem counts from 0 and the indicator from 1, so item 1 shows 2/3.
        pager.setCurrentItem(1);
        assertEquals("2/3", indicator.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }
}

/*
 * Checks that the personal-centre activity, reached by its ARouter path, hosts the personal-centre
 * tab. The tab shows the user's score, the logout button and the phone as the nickname.
 */
package com.obderel.module_personalcenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;

public class MainActivityTest extends PersonalTestCase {

    @Test
    public void hostsThePersonalCentreTabOnItsOwn() {
        // The score is set on the server's user before the screen loads it, so 积分：30 is polled.
        signIn("13500000001").score = 30;
        ARouter.getInstance().build("/personalcenter/PersonalCenterMainActivity").navigation();
        View tab = startNext(MainActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
        idleUntil(() -> "积分：30".equals(text(tab, R.id.integral_tv)));
        assertEquals("退出登录", text(tab, R.id.logout_btn));
        idleUntil(() -> "13500000001".equals(text(tab, R.id.text_nick_name)));
    }
}

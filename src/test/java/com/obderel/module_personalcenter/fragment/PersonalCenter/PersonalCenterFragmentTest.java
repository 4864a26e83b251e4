/*
 * Exercises the personal-center tab inside the home screen. A signed-in user with points, a
 * sign-in today and one message sees name, points and the message badge. The update and
 * cooperation entries answer, and logging out resets the tab and hides the badge. The same button
 * then starts login, and the tab updates for the new user on return. It extends the home test case
 * because it needs the main activity and its tabs.
 */
package com.obderel.module_personalcenter.fragment.PersonalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.module_login.activity.login.LoginActivity;
import com.obderel.module_personalcenter.R;
import com.obderel.server.MessageState;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class PersonalCenterFragmentTest extends HomeTestCase {

    @Test
    public void showsTheUserAndPointsLogsOutAndInAgain() {
        Store.User user = signIn("13500000001");
        user.score = 25;
        // The last sign date is set to today's date as ISO text.
        user.lastSignDate = LocalDate.now().toString();
        // One message seeded for this user makes the home badge visible; the badge is the second
        // child of message_rl.
        server.store().state(MessageState.class).of(server.store(), user).add(new MessageState.Message(1, new JsonObject()));
        MainActivity main = openHome();
        View badge = ((ViewGroup) main.findViewById(com.obderel.djgj.R.id.message_rl)).getChildAt(1);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);

        // Tab index 3 holds the personal-center fragment, and its view is the parent for the
        // checks below.
        View me = tab(main, 3, PersonalCenterFragment.class).getView();
        idleUntil(() -> "积分：25".equals(text(me, R.id.integral_tv)) && "13500000001".equals(text(me, R.id.text_nick_name)));
        tap(me.findViewById(R.id.update_ll));
        idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        tap(me.findViewById(R.id.cooperation_ll));
        assertEquals("企业合作", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));

        tap(me.findViewById(R.id.logout_btn));
        assertEquals("已经退出登录!", ShadowToast.getTextOfLatestToast());
        assertEquals("请登录", text(me, R.id.text_nick_name));
        assertEquals("积分：0", text(me, R.id.integral_tv));
        // Logout clears the login flag in the user preferences, resets name and points, and hides
        // the badge.
        assertFalse(main.getSharedPreferences("user", 0).getBoolean("USER_LOGIN", false));
        assertEquals(View.GONE, badge.getVisibility());

        // The button's label follows login state, so the same tap now starts the login screen for
        // result.
        tap(me.findViewById(R.id.logout_btn));
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        signIn("13500000002");
        // The new account is signed in on the server before the result returns. Even a cancelled
        // result makes the tab reload and show that account.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        idleUntil(() -> "退出登录".equals(text(me, R.id.logout_btn)) && "13500000002".equals(text(me, R.id.text_nick_name)));
    }

    private static String text(View parent, int id) {
        // This local helper takes a View parent, since the fragment's view rather than an activity
        // holds these fields.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests of the login screen against the test server. They cover a full login from a
 * home tile and the server's two refusals, unknown phone and wrong password. They also cover the
 * checks made before any request, and the links to register or reset. The static login helper
 * fills both fields and taps the button, and waits are polled because answers arrive
 * asynchronously.
 */
package com.obderel.module_login.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.obderel.djgj.HomeTestCase;
import com.obderel.module_login.R;
import com.obderel.module_login.activity.register.RegisterActivity;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class LoginActivityTest extends HomeTestCase {

    @Test
    public void loginFromAHomeTileSavesTheUserSignsInAndCloses() {
        // breedPaid is set so that the saved BREED flag is expected to read "1".
        Store.User user = server.store().addUser("13900000001", PASSWORD);
        user.breedPaid = true;
        // The IoT tile is tapped while no one is signed in, and the login screen is the next
        // activity started.
        tap(openHome().findViewById(com.obderel.djgj.R.id.iot_rl));
        LoginActivity login = startNext(LoginActivity.class);

        login(login, "13900000001", PASSWORD);
        idleUntil(login::isFinishing);
        // Mode 0 is MODE_PRIVATE, and the file "user" is where the login result is expected.
        SharedPreferences prefs = login.getSharedPreferences("user", 0);
        assertTrue(prefs.getBoolean("USER_LOGIN", false));
        assertTrue(prefs.getBoolean("USER_IS", false));
        assertEquals(user.ticket, prefs.getString("TICKET", ""));
        assertEquals("1", prefs.getString("BREED", ""));
        assertEquals(String.valueOf(user.uid), prefs.getString("USER_ID", ""));
        // The daily sign is recorded on the server after the screen closes, so this polls until
        // lastSignDate is today's ISO date.
        idleUntil(() -> LocalDate.now().toString().equals(user.lastSignDate));

        // the password was remembered: the next login screen is filled in
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13900000001", text(again, R.id.username));
        assertEquals(PASSWORD, text(again, R.id.password));
    }

    @Test
    public void notRegisteredAndWrongPasswordAreToldApart() {
        server.store().addUser("13900000002", PASSWORD);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "13900000009", PASSWORD);
        // Only the start of this toast is checked. It comes from the server's answer, so it is
        // polled.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您还未注册"));
        login(login, "13900000002", "wrong1");
        idleUntil(() -> "您的密码错误，请核对您的密码，或找回密码".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the button shows its normal label again.
        assertEquals("登录", text(login, R.id.login_btn));
    }

    @Test
    public void phoneAndPasswordAreCheckedFirstAndTheLinksOpenRegisterOrReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // These three checks are asserted without idling: each toast appears synchronously on the
        // tap, before any request. A 10-digit phone fails as not a correct number.
        login(login, "", PASSWORD);
        assertEquals("请填写您的手机号！", ShadowToast.getTextOfLatestToast());
        login(login, "1390000000", PASSWORD);
        assertEquals("请填写正确的手机号！", ShadowToast.getTextOfLatestToast());
        login(login, "13900000003", "");
        assertEquals("请填写您的密码，如忘记密码请点击找回密码！", ShadowToast.getTextOfLatestToast());

        tap(login.findViewById(R.id.login_register));
        // Both links open the same RegisterActivity, and isModifyPwd tells register (false) from
        // reset (true).
        assertFalse(startNext(RegisterActivity.class).isModifyPwd);
        tap(login.findViewById(R.id.modify_pwd));
        assertTrue(startNext(RegisterActivity.class).isModifyPwd);
    }

    /**
     * Package-private so other tests in the package can reuse it. It sets the phone, then the
     * password, then taps the button.
     */
    static void login(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login.findViewById(R.id.login_btn));
    }

    private static String text(LoginActivity login, int id) {
        return ((android.widget.TextView) login.findViewById(id)).getText().toString();
    }
}

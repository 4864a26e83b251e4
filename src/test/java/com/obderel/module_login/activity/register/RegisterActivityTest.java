/*
 * Robolectric tests of the register and reset-password screen, one activity whose mode comes from
 * MODIFY_PWD_TAG. Each flow asks for an SMS code and reads it back from the test server's store.
 * It fills the password and taps the button, then checks the server's user and the saved prefs.
 * The shown helper records every text the code button takes, so the countdown can be seen step by
 * step, and checks that need no request are asserted at once.
 */
package com.obderel.module_login.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.module_login.R;
import com.obderel.module_login.activity.login.LoginActivity;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivityTest extends HomeTestCase {

    @Test
    public void registerWithTheSmsCodeLogsInAndClosesLoginToo() {
        tap(openHome().findViewById(com.obderel.djgj.R.id.gongqiu_rl));
        LoginActivity login = startNext(LoginActivity.class);
        tap(login.findViewById(R.id.login_register));
        RegisterActivity register = startNext(RegisterActivity.class);
        assertEquals("注册", text(register, R.id.title_tv));

        fill(register, R.id.register_username, "13700000001");
        // The watcher is attached before the tap, so the first countdown text is recorded too.
        List<String> countdown = shown(register.findViewById(R.id.get_register_code));
        tap(register.findViewById(R.id.get_register_code));
        // The first countdown step shows 60 seconds, and the button stays disabled while it runs.
        idleUntil(() -> countdown.contains("60秒后获取"));
        assertFalse(register.findViewById(R.id.get_register_code).isEnabled());
        // The test server keeps the code it sent for each phone, so the right code is typed
        // without a real SMS.
        fill(register, R.id.register_code, server.store().smsCode("13700000001"));
        fill(register, R.id.password, "egg2024");
        tap(register.findViewById(R.id.register_btn));

        // A successful register closes the login screen behind it as well, so both must finish.
        idleUntil(() -> register.isFinishing() && login.isFinishing());
        Store.User user = server.store().userByPhone("13700000001");
        // The new user exists on the server with the password as typed, and its ticket is the one
        // saved in prefs.
        assertEquals("egg2024", user.password);
        SharedPreferences prefs = register.getSharedPreferences("user", 0);
        assertTrue(prefs.getBoolean("USER_LOGIN", false));
        assertEquals(user.ticket, prefs.getString("TICKET", ""));
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        Store.User user = server.store().addUser("13700000002", PASSWORD);
        // The extra set to true puts the screen in reset mode, which the title 忘记密码 confirms.
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra(RegisterActivity.MODIFY_PWD_TAG, true)).setup().get();
        assertEquals("忘记密码", text(reset, R.id.title_tv));
        fill(reset, R.id.register_username, "13700000002");
        tap(reset.findViewById(R.id.get_register_code));
        // Here the send is confirmed by its success toast rather than the countdown.
        idleUntil(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        fill(reset, R.id.register_code, server.store().smsCode("13700000002"));
        fill(reset, R.id.password, "newpass1");
        tap(reset.findViewById(R.id.register_btn));
        idleUntil(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The same Store.User object is changed in place, so its password is read again after the
        // reset.
        assertEquals("newpass1", user.password);
    }

    @Test
    public void phonePasswordAndCodeAreCheckedAndTheCodeCountsDown() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A 5-digit phone is refused at once, before any code is requested.
        fill(register, R.id.register_username, "12345");
        tap(register.findViewById(R.id.get_register_code));
        assertEquals("请核对您的手机号是否正确！", ShadowToast.getTextOfLatestToast());

        fill(register, R.id.register_username, "13700000003");
        List<String> countdown = shown(register.findViewById(R.id.get_register_code));
        tap(register.findViewById(R.id.get_register_code));
        // Waiting for the 59 step means at least one countdown step has run after the first send.
        idleUntil(() -> countdown.contains("59秒后获取"));
        // A second screen asking for the same phone's code within the minute is refused with a
        // wait-60-seconds toast.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(again, R.id.register_username, "13700000003");
        tap(again.findViewById(R.id.get_register_code));
        idleUntil(() -> "请60秒后，重新发送验证码".equals(ShadowToast.getTextOfLatestToast()));

        fill(register, R.id.register_code, "000000");
        // A 5-character password fails the 6 to 12 length rule synchronously, before the code is
        // checked.
        fill(register, R.id.password, "12345");
        tap(register.findViewById(R.id.register_btn));
        assertEquals("您设置的密码长度应为6-12位", ShadowToast.getTextOfLatestToast());
        fill(register, R.id.password, "123456");
        tap(register.findViewById(R.id.register_btn));
        // With a valid length the wrong code is refused only after the request, so this one is
        // polled.
        idleUntil(() -> "您的验证码有误！请核查后再次输入".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal may create the account.
        assertTrue(server.store().userByPhone("13700000003") == null);
    }

    /** The texts the view shows from now on, each as it comes: the countdown runs by the wall clock, a second a step. */
    private static List<String> shown(TextView view) {
        List<String> texts = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the view's whole new text, not only the changed part, so each entry is a
                // full label such as a countdown step.
                texts.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The list keeps growing after return as the text changes, and callers poll it with
        // idleUntil.
        return texts;
    }

    private static void fill(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    private static String text(RegisterActivity register, int id) {
        return ((TextView) register.findViewById(id)).getText().toString();
    }
}

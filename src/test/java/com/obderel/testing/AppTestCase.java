package com.obderel.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.server.Store;
import com.obderel.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests. Robolectric starts the Application from the manifest before each test;
 * the stand-in server runs for the whole JVM (AppConfig's base URLs point at it) and forgets
 * everything before each test. ARouter and EventBus keep their state in statics, which outlive the test's
 * Application, so it is reset after each test; so is the place BDLocationInfo last found.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public static final String PASSWORD = "abc123";

    protected static final StubServer server = StubServer.get();

    @Before
    public void resetServer() {
        server.reset();
        allowFastClick();
    }

    /**
     * OnMultiClickListener and NoFastClickUtil drop a click that comes within 600 ms of the last one
     * (by the wall clock, across tests); a test calls this before a click that follows another one.
     */
    protected static void allowFastClick() {
        try {
            setStatic(Class.forName("com.obderel.lib_common.utils.OnMultiClickListener"), "lastClickTime", 0L);
            setStatic(Class.forName("com.obderel.lib_common.utils.NoFastClickUtil"), "lastClickTime", 0L);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A registered user, logged in on the device as LoginActivity leaves it: the saved login, and
     * the session that the app's cookie jar keeps from the login call.
     */
    protected Store.User signIn(String phone) {
        Store.User user = server.store().addUser(phone, PASSWORD);
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putBoolean("USER_LOGIN", true);
        editor.putString("USER_NAME", phone);
        editor.putString("PASSWORD", PASSWORD);
        editor.putString("TICKET", user.ticket);
        editor.putString("BREED", user.breedPaid ? "1" : "0");
        editor.putString("USER_ID", String.valueOf(user.uid));
        editor.commit();
        ServerUtils.getCommonApi().login(phone, PASSWORD, "").blockingFirst();
        return user;
    }

    /** Lets the main looper run until the condition holds (the server answers on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts, as Android would, the activity that the app asked for last (by ARouter or an
     * Intent), checks it is of the given class, and returns it created, started and resumed.
     */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @After
    public void resetStatics() throws Exception {
        setStatic(ARouter.class, "hasInit", false);
        setStatic(ARouter.class, "instance", null);
        Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        setStatic(inner, "hasInit", false);
        setStatic(inner, "instance", null);
        setStatic(inner, "debuggable", false);
        setStatic(inner, "interceptorService", null);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // the screens of this test stay registered on the default EventBus: start the next test with a new one
        setStatic(EventBus.class, "defaultInstance", null);
        Object place = BDLocationInfo.getBdLocationInfoBean();
        for (Field field : place.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            field.set(place, "");
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

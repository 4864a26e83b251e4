package com.obderel.testing;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Base of the app's tests: Robolectric starts the Application from the manifest before each test.
 * ARouter keeps its state in statics, which outlive the test's Application, so it is reset after
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void resetRouter() throws Exception {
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
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}

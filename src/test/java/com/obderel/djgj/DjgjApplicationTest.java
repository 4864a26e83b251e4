/*
 * Checks that Robolectric starts the manifest's application class, that the app hands out that
 * same instance as its context, and that ARouter's route tables loaded far enough to resolve a
 * built-in service path.
 */
package com.obderel.djgj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.network.utils.ConstantUtils;
import com.obderel.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DjgjApplicationTest extends AppTestCase {

    @Test
    public void applicationFromManifestStartsAndFindsRouteTables() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DjgjApplication);
        // assertSame compares identity, so ConstantUtils must hold the very object Robolectric
        // created, not an equal one.
        assertSame(app, ConstantUtils.getAPPContext());
        // ARouter.init ran to the end: the interceptor service it looks up through the tables is there
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
    }
}

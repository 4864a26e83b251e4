/*
 * Checks the about-us screen reached from the personal tab. It shows the version text, and each of
 * its two links starts the no-share web view with a title and a detail URL.
 */
package com.obderel.module_personalcenter.activity.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obderel.lib_common.activity.webview.nosharewebview.NoShareWebViewActivity;
import com.obderel.module_personalcenter.PersonalTestCase;
import com.obderel.module_personalcenter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AboutUsActivityTest extends PersonalTestCase {

    @Test
    public void showsTheVersionAndOpensTheServiceAndPrivacyPages() {
        AboutUsActivity screen = fromTab(R.id.my_about_ll, AboutUsActivity.class);
        assertEquals("当前版本号：7.4.4", text(screen, R.id.tv_about_us_version));

        tap(screen, R.id.service_tv);
        assertPage("服务协议", "https://api.app-host.example/v4/news/viewDetail/id/12");
        tap(screen, R.id.privacy_tv);
        assertPage("隐私政策", "https://api.app-host.example/v4/news/viewDetail/id/10");
    }

    private static void assertPage(String title, String url) {
        // Each call takes the next started intent off the queue, so the two asserts must run in
        // the order of the taps.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoShareWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(url, page.getStringExtra("url"));
    }
}

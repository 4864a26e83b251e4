/*
 * Checks that the trend page loads its chart URL in a WebView with the app header and a matching
 * user-agent suffix. It also checks that JavaScript is enabled and a NewsInterface is bound as
 * android. Finally, it checks that the page's spinner closes once the page reports full progress.
 */
package com.obderel.module_pricemarket.fragment.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.obderel.lib_common.jsinterface.NewsInterface;
import com.obderel.module_pricemarket.PriceMarketTestCase;
import com.obderel.module_pricemarket.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class TrendFragmentTest extends PriceMarketTestCase {

    @Test
    public void loadsTheTrendChartWithTheAppHeadersUnderASpinner() {
        WebView chart = page(openMarket(true), 1).findViewById(R.id.webview);
        idleUntil(() -> showingDialogs() == 1);   // the price lists' loading dialogs are gone
        assertEquals("http://api.trend.example//index?type=month", shadowOf(chart).getLastLoadedUrl());
        assertEquals(Collections.singletonMap("header", "DJGJ_JN/7.4.4"), shadowOf(chart).getLastAdditionalHttpHeaders());
        assertTrue(chart.getSettings().getUserAgentString().endsWith("DJGJ_JN/7.4.4"));
        assertTrue(chart.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(chart).getJavascriptInterface("android") instanceof NewsInterface);
        assertEquals("the spinner, while the page loads", 1, showingDialogs());

        // Progress 100 from the chrome client is what closes the spinner. The looper is idled so
        // the dismissal runs.
        shadowOf(chart).getWebChromeClient().onProgressChanged(chart, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, showingDialogs());
    }

    /**
     * Counts only dialogs still showing, because getShownDialogs also lists dialogs that were
     * shown and later dismissed.
     */
    private static int showingDialogs() {
        int showing = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            showing += dialog.isShowing() ? 1 : 0;
        }
        return showing;
    }
}

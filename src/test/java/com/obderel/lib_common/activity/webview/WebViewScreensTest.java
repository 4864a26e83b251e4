/*
 * Drives the app's web-view screens through their ARouter paths and checks three behaviours.
 * First, each screen shows the title extra in its title view and loads the url extra into its
 * WebView. Second, the back button steps back inside the page or closes the screen, depending on
 * the is_finish extra. Third, the hot-news share dialog. The helper open builds the route, starts
 * the activity with startNext and asserts the title and url before handing the activity back, so
 * every case works on a screen already shown to be loaded. followLink fills the shadow WebView's
 * history so there is a page to go back to.
 */
package com.obderel.lib_common.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.R;
import com.obderel.lib_common.activity.webview.havesharewebview.HaveShareWebViewActivity;
import com.obderel.lib_common.activity.webview.hotnewswebview.HotNewsWebViewActivity;
import com.obderel.lib_common.activity.webview.nosharewebview.NoShareWebViewActivity;
import com.obderel.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WebViewScreensTest extends AppTestCase {

    /**
     * Used both as the url every screen loads and as the share_url; followLink pushes it and its
     * "/more" child as the two history entries.
     */
    private static final String PAGE = "https://h5.farm.example/news/12";

    @Test
    public void eachWebScreenLoadsItsUrlUnderItsTitle() {
        // Every route here passes is_finish false; a wrong title or a different last loaded url
        // fails inside open, before the next route is tried.
        open("/common/webview/NoShareWebViewActivity", NoShareWebViewActivity.class, "服务协议", false);
        open("/common/webview/HotNewsWebViewActivity", HotNewsWebViewActivity.class, "资讯详情", false);
        open("/common/webview/HaveShareWebViewActivity", HaveShareWebViewActivity.class, "活动", false);
        open("/common/BreedManagerWebViewActivity", BreedManagerWebViewActivity.class, "养殖管理系统", false);
    }

    @Test
    public void backGoesBackInThePageUnlessIsFinish() {
        // With is_finish false and a followed link, back must go one page back in the WebView: one
        // goBack call, and the activity stays open.
        Activity history = open("/common/webview/NoShareWebViewActivity", NoShareWebViewActivity.class, "消息详情", false);
        WebView webView = history.findViewById(R.id.webview);
        followLink(webView);
        history.onBackPressed();
        assertFalse(history.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        // The same screen with is_finish true must finish on back, even though its WebView has an
        // earlier page to return to.
        Activity closing = open("/common/webview/NoShareWebViewActivity", NoShareWebViewActivity.class, "企业合作", true);
        followLink((WebView) closing.findViewById(R.id.webview));
        closing.onBackPressed();
        assertTrue(closing.isFinishing());
    }

    @Test
    public void shareButtonOffersThePlatformsAndSharesTheArticle() {
        ARouter.getInstance().build("/common/webview/HotNewsWebViewActivity")
                .withString("url", PAGE).withString("title", "资讯详情")
                .withString("share_url", PAGE).withString("share_img_url", "https://img.farm.example/12.png")
                .withString("share_img_title", "蛋价行情").withString("articleid", "12")
                .withString("description", "今日蛋价").navigation();
        // startNext picks up the activity that the ARouter navigation above started, with all
        // share extras attached.
        HotNewsWebViewActivity activity = startNext(HotNewsWebViewActivity.class);
        // clicks closer than 600 ms apart are dropped by OnMultiClickListener
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.right_img).performClick();

        // The share button's dialog is the latest AlertDialog; its item at index 2 is the WeChat
        // entry, and clicking it must toast the success text, leading space included.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(dialog).getTitle().toString());
        assertEquals("微信", shadowOf(dialog).getItems()[2].toString());
        shadowOf(dialog).clickOnItem(2);
        assertEquals(" 微信分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    /** The page was opened and a link in it followed. */
    private static void followLink(WebView webView) {
        // Two entries give the page stack the opened page plus a followed link, so back has
        // exactly one step to take.
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory(PAGE + "/more");
    }

    /**
     * Routes with url PAGE, the given title and is_finish, starts the resulting activity, and
     * fails unless its title view shows title and its WebView last loaded PAGE.
     */
    private <T extends Activity> T open(String path, Class<T> type, String title, boolean isFinish) {
        ARouter.getInstance().build(path).withString("url", PAGE).withString("title", title)
                .withBoolean("is_finish", isFinish).navigation();
        T activity = startNext(type);
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(PAGE, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        return activity;
    }
}

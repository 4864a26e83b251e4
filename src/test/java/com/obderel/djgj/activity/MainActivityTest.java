/*
 * Drives a first launch of the main activity with a signed-in user who has not yet agreed to the
 * privacy terms. It checks, in order, the runtime permission request, the automatic sign-in
 * recorded by the server and its toast, the privacy dialog's two links and agree button, the four
 * bottom tabs' titles, icons and colours, the icon swap when a tab is selected, and the back-key
 * exit hint. The texts helper flattens a toast's custom view into one string so that a phrase can
 * be searched for in it.
 */
package com.obderel.djgj.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.R;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class MainActivityTest extends HomeTestCase {

    @Test
    public void firstStartAsksPermissionsShowsPrivacyTermsSignsInAndShowsFourTabs() {
        // Sign-in comes before openApp, so the launch already has a logged-in user to sign in
        // automatically; user is the server's record, read again below.
        Store.User user = signIn("13800000001");
        MainActivity main = openApp(true);

        // assertArrayEquals compares element by element, so the last request must ask for exactly
        // these four permissions in this order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The sign-in answer arrives asynchronously, so the test waits until the server's
        // lastSignDate equals today's LocalDate string and a toast has appeared.
        idleUntil(() -> LocalDate.now().toString().equals(user.lastSignDate) && ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("已自动签到成功"));

        // the privacy terms: each link opens its page, agreeing is remembered
        Dialog terms = ShadowDialog.getShownDialogs().get(0);
        TextView content = terms.findViewById(com.obderel.lib_common.R.id.text_content_two);
        Spanned text = (Spanned) content.getText();
        // Each pair is the URL ending and the title of one link; the test relies on getSpans
        // returning the links in this order.
        String[][] pages = {{"/viewDetail/id/12", "服务协议"}, {"/viewDetail/id/10", "隐私政策"}};
        for (int i = 0; i < pages.length; i++) {
            // Without this, the app can ignore a click that comes too soon after the previous one,
            // and the second link would open nothing.
            allowFastClick();
            text.getSpans(0, text.length(), ClickableSpan.class)[i].onClick(content);
            // getNextStartedActivity removes the intent it returns, so each loop pass sees only
            // the page opened by its own click.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(page.getStringExtra("url").endsWith(pages[i][0]));
            assertEquals(pages[i][1], page.getStringExtra("title"));
        }
        // Agreeing must close the dialog and store SERVICE_PRIVACY as true in the user prefs, the
        // same flag openApp(false) sets so that the dialog is skipped.
        terms.findViewById(com.obderel.lib_common.R.id.text_sure).performClick();
        assertFalse(terms.isShowing());
        assertTrue(main.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("SERVICE_PRIVACY", false));

        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"首页", "工作", "商城", "个人中心"};
        // Only the first tab starts selected, so it alone has its select icon; the other three
        // show their normal icons.
        int[] icons = {R.mipmap.hometab_shouye_select, R.mipmap.hometab_workspace_normal,
                R.mipmap.hometab_shop_normal, R.mipmap.hometab_personal_normal};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            TextView title = tab.findViewById(R.id.tab_item_tv);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.tab_item_igv)).getDrawable()).getCreatedFromResId());
            // The selected tab's title is green and the rest are grey.
            assertEquals(ContextCompat.getColor(main, i == 0 ? R.color.home_green : R.color.home_gray), title.getCurrentTextColor());
        }
        tabs.getTabAt(2).select();
        ImageView shop = tabs.getTabAt(2).getCustomView().findViewById(R.id.tab_item_igv);
        // Selecting tab 2 must switch its icon to the select drawable.
        assertEquals(R.mipmap.hometab_shop_select, shadowOf(shop.getDrawable()).getCreatedFromResId());

        // onKeyUp is called directly with a back key-up event; a single press only shows the
        // press-again hint.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth first, appends the text of every TextView under view with no separator; other leaf
     * views add nothing, and a lone TextView returns its own text.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

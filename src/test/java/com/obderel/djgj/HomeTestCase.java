package com.obderel.djgj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obderel.djgj.activity.MainActivity;
import com.obderel.server.Store;
import com.obderel.testing.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Tests that start the app from its launcher icon, as Android does, and use its tabs. */
public abstract class HomeTestCase extends AppTestCase {

    /** A user's tap (not too soon after the last for the app), then the main looper runs. */
    protected static void tap(View view) {
        try {
            allowFastClick();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity of the manifest, started; firstRun: the privacy terms not yet agreed. */
    protected static MainActivity openApp(boolean firstRun) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("SERVICE_PRIVACY", !firstRun).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /**
     * The app started, once the home page has its banner, prices and first page of news, and a logged-in
     * user who has not signed today has the notice of the app's automatic sign-in (no later toast check sees it).
     */
    protected static MainActivity openHome() {
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        Store.User user = saved.getBoolean("USER_LOGIN", false) ? server.store().userByTicket(saved.getString("TICKET", "")) : null;
        boolean signs = user != null && !LocalDate.now().toString().equals(user.lastSignDate);
        MainActivity main = openApp(false);
        RecyclerView news = main.findViewById(R.id.hot_news_rv);
        RecyclerView prices = main.findViewById(R.id.price_rv);
        ViewPager banner = main.findViewById(R.id.index_viewpage);
        idleUntil(() -> news.getChildCount() > 0 && prices.getChildCount() > 0 && banner.getAdapter() != null
                && (!signs || ShadowToast.getLatestToast() != null));
        return main;
    }

    /** Waits until no loading dialog (the plain Dialog of ProgressDialogHandler) shows: the calls under way are answered. */
    protected static void settle() {
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.getClass() == Dialog.class && d.isShowing()));
    }

    /** The page of a tab (its fragment), shown. */
    protected static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        idleUntil(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}

package com.obderel.djgj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obderel.djgj.activity.MainActivity;
import com.obderel.testing.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /** The app started, once the home page has its banner, prices and first page of news. */
    protected static MainActivity openHome() {
        MainActivity main = openApp(false);
        RecyclerView news = main.findViewById(R.id.hot_news_rv);
        RecyclerView prices = main.findViewById(R.id.price_rv);
        ViewPager banner = main.findViewById(R.id.index_viewpage);
        idleUntil(() -> news.getChildCount() > 0 && prices.getChildCount() > 0 && banner.getAdapter() != null);
        return main;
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

package com.obderel.djgj;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obderel.testing.AppTestCase;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start, not a test: the stand-in server runs (AppTestCase), Robolectric starts the
 * Application from the manifest, then the activity the manifest names as launcher is started as
 * Android starts an app. Once the home page has loaded from the server, the texts the first screen
 * shows are printed. Kept out of the normal test run (pom.xml); README.md gives the command.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView news = activity.findViewById(R.id.hot_news_rv);
        RecyclerView prices = activity.findViewById(R.id.price_rv);
        ViewPager banner = activity.findViewById(R.id.index_viewpage);
        idleUntil(() -> news.getChildCount() > 0 && prices.getChildCount() > 0 && banner.getAdapter() != null);

        System.out.println("==== " + app.getClass().getName() + " started " + launcher.getName() + " ====");
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("---- over it, a dialog ----");
                print(dialog.getWindow().getDecorView());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("---- toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("==== end ====");
    }

    /**
     * Prints the texts on screen, one line per text or per horizontal row; of a pager, the current
     * page only; not the pull-to-refresh header and footer, which are out of sight until pulled.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || view instanceof RefreshComponent) {
            return;
        }
        if (view instanceof TextView || view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            List<String> row = new ArrayList<>();
            texts(view, row);
            if (!row.isEmpty()) {
                System.out.println(String.join("  ", row));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    print(child);
                }
            }
        }
    }

    private static void texts(View view, List<String> row) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                row.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}

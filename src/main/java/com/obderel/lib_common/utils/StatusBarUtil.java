/*
 * Sets up an edge-to-edge status bar. The bar becomes transparent, the layout extends beneath it,
 * and a caller-supplied placeholder View is sized to the status bar height so content is not
 * covered. The four-argument overload runs the basic setup first and then applies its own icon
 * colour. That order matters, because the basic setup always turns on dark icons. Icon colour is a
 * read-modify-write of the decor's system UI flags, so other flags are kept.
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * 沉浸式状态栏：状态栏透明，内容延伸到状态栏下，由占位 View 垫出状态栏高度
 */
public class StatusBarUtil {

    public static void setStatusBar(Activity activity) {
        // setStatusBarColor needs Lollipop, so older versions are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar flag would stop the colour set below from taking effect, so it
        // is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds for setStatusBarColor to have any
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORs into the existing flags. LAYOUT_FULLSCREEN lets content extend under the status bar;
        // LAYOUT_STABLE keeps insets steady as bars change.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Defaults to dark icons. Callers wanting light icons must call setLightStatusBar
        // afterwards.
        setLightStatusBar(activity, true);
    }

    /**
     * @param bar      状态栏占位 View
     * @param color    占位 View 的颜色
     * @param darkIcon 状态栏图标是否为深色
     */
    public static void setStatusBar(Activity activity, View bar, int color, boolean darkIcon) {
        setStatusBar(activity);
        // Runs after setStatusBar so that darkIcon overrides the default set there.
        setLightStatusBar(activity, darkIcon);
        if (bar != null) {
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            if (params != null) {
                // The height is applied only when the bar already has layout params, for example
                // after it has been inflated into a parent.
                params.height = BarUtils.getStatusBarHeight();
                bar.setLayoutParams(params);
            }
            bar.setBackgroundColor(color);
            bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态栏图标深色 / 浅色（6.0 及以上）
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from Marshmallow, so older versions are left
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears just this one bit, which gives light icons and keeps every other flag.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

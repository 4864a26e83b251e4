/*
 * Shows short toasts from any thread. Calls from background threads are posted to the main looper.
 * A single Toast instance is created with the app context and reused, so a new message replaces
 * the text of the one showing instead of queueing behind it.
 */
package com.obderel.lib_common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obderel.lib_common.network.utils.ConstantUtils;

/**
 * 全局 Toast：任意线程调用，在主线程显示，复用同一个 Toast
 */
public class ToastUtil {

    /**
     * Touched only on the main thread, because show runs only there.
     */
    private static Toast mToast;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void initToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        if (mToast == null) {
            // Requires ConstantUtils to already hold the application context when the first toast
            // is shown.
            mToast = Toast.makeText(ConstantUtils.getAPPContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
}

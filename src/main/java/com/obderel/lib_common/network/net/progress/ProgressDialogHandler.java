/*
 * Shows and hides a loading dialog on the main thread in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, so callers on any thread only post a message. The dialog is
 * created lazily on the first show, reused while it exists and discarded on dismiss. If the user
 * cancels it, the ProgressCancelListener is told.
 */
package com.obderel.lib_common.network.net.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obderel.lib_common.R;

/**
 * 加载框：消息 1 显示，消息 2 关闭
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Dialog mDialog;
    private Context mContext;
    private boolean mCancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener progressCancelListener, boolean cancelable) {
        // Bound to the main looper, so handleMessage, and with it every Dialog call, runs on the
        // UI thread whatever thread sent the message.
        super(Looper.getMainLooper());
        this.mContext = context;
        this.mProgressCancelListener = progressCancelListener;
        this.mCancelable = cancelable;
    }

    private void initProgressDialog() {
        // 对话框只能挂在仍在运行的 Activity 上
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.dialog);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(false);
            // Only a cancelable dialog reports a cancel; otherwise the listener is never called
            // from here.
            if (mCancelable) {
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (mProgressCancelListener != null) {
                            mProgressCancelListener.onCancelProgress();
                        }
                    }
                });
            }
        }
        // Repeated show messages reuse the same dialog without showing it twice.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            // mDialog is only created when mContext is an Activity, so the cast holds here. A
            // destroyed activity's dialog is not dismissed, since its window is already gone.
            if (mDialog.isShowing() && !((Activity) mContext).isDestroyed()) {
                mDialog.dismiss();
            }
            // Dropping the reference means the next show builds a fresh dialog.
            mDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}

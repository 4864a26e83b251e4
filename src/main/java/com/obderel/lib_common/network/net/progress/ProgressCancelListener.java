/*
 * The callback ProgressDialogHandler invokes when the user cancels a cancelable loading dialog.
 */
package com.obderel.lib_common.network.net.progress;

/**
 * 加载框被取消时回调
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}

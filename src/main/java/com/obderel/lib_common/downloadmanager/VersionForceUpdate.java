/*
 * Checks the server for a newer app version and, when one is found, carries the update from prompt
 * to installer. getVersionForceUpdate fetches version data off the main thread, and checkVersion
 * compares its version_code with the installed one. showUpdateDialog asks the user, download hands
 * the APK to the system DownloadManager, and a one-shot broadcast receiver calls install once that
 * download reports success. Mode "1" adds toasts for errors and for being up to date, while "0"
 * stays silent. mDownloadId is the shared state that keeps a single download pending per instance.
 */
package com.obderel.lib_common.downloadmanager;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderel.lib_common.R;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SizeConvertUtil;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.camera.FileProviderUtils;
import com.obderel.lib_common.view.MyDialog;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 版本更新：取服务器版本，比本机新则弹窗，下载 APK 后调起安装
 * mode "0"：启动时检查，已是最新不提示；"1"：手动检查，已是最新提示
 */
public class VersionForceUpdate {

    /**
     * A fixed file name, so each download replaces the APK left by the previous one.
     */
    private static final String APK_NAME = "djgj_update.apk";

    private Activity mActivity;
    private String mode;
    /**
     * -1 means no download is pending. download sets it to the enqueued id, and the receiver
     * resets it to -1 when that id completes, which lets a later tap start a new download.
     */
    private long mDownloadId = -1;

    public VersionForceUpdate(Activity activity, String mode) {
        this.mActivity = activity;
        this.mode = mode;
    }

    public void getVersionForceUpdate() {
        ServerUtils.getCommonApi().getVersionForceUpdate()
                .compose(RxUtils.<VersionForceUpdateBean>getSchedulerTransformer())
                .subscribe(new Observer<VersionForceUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VersionForceUpdateBean bean) {
                        // Only retcode "2000" with non-null data counts as a usable answer. Any
                        // other reply just shows the server message, and only in manual mode.
                        if ("2000".equals(bean.getRetcode()) && bean.getData() != null) {
                            checkVersion(bean.getData());
                        } else if ("1".equals(mode)) {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In startup mode ("0") failures are swallowed, so launching the app shows
                        // no error toast.
                        if ("1".equals(mode)) {
                            RxErrorHandler.getInstance().handleError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void checkVersion(VersionForceUpdateBean.DataBean data) {
        // The dialog needs a live activity window, so nothing is shown once the activity is
        // finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        // The comparison is strictly greater. Server 12 against installed 11 shows the dialog,
        // while 11 against 11 falls through to the "already latest" toast in manual mode.
        if (data.getVersion_code() > getVersionCode()) {
            showUpdateDialog(data);
        } else if ("1".equals(mode)) {
            ToastUtil.initToast("已是最新版本");
        }
    }

    private int getVersionCode() {
        try {
            // Returning 0 when the lookup fails makes any positive server version_code count as
            // newer.
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void showUpdateDialog(final VersionForceUpdateBean.DataBean data) {
        // A force value of "1" makes the dialog non-cancelable and turns the left button into
        // exiting the activity. The dialog also stays up after confirming, so the user can't
        // continue without updating.
        final boolean force = "1".equals(data.getForce());
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_windows_warn, null, false);
        final MyDialog dialog = new MyDialog(mActivity, SizeConvertUtil.dpTopx(mActivity, 270),
                ViewGroup.LayoutParams.WRAP_CONTENT, view, R.style.dialog);
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("发现新版本 V" + data.getVersion_name());
        ((TextView) view.findViewById(R.id.text_content)).setText(
                TextUtils.isEmpty(data.getContent()) ? "是否立即更新？" : data.getContent());
        TextView cancelTv = view.findViewById(R.id.text_cancle);
        TextView sureTv = view.findViewById(R.id.text_sure);
        cancelTv.setText(force ? "退出应用" : "以后再说");
        sureTv.setText("立即更新");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (force) {
                    mActivity.finish();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the dialog stays open. Tapping confirm again during the download
                // reaches the mDownloadId check in download and only shows a toast.
                if (!force) {
                    dialog.dismiss();
                }
                download(data.getUrl());
            }
        });
        dialog.show();
    }

    private void download(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.initToast("下载地址无效");
            return;
        }
        if (mDownloadId != -1) {
            ToastUtil.initToast("正在下载新版本…");
            return;
        }
        final Context context = mActivity.getApplicationContext();
        // This is the app-specific external downloads directory. The same File is captured by the
        // receiver and passed to install.
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // Removes an earlier APK so the path holds only the file from this download.
        if (apk.exists()) {
            apk.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription("正在下载新版本");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(apk));
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is kept in a final local so the receiver can match its own broadcast regardless
        // of later changes to mDownloadId.
        final long downloadId = manager.enqueue(request);
        mDownloadId = downloadId;
        ToastUtil.initToast("正在下载新版本…");
        // Registered on the application context, so the receiver keeps working after the activity
        // is gone. It stays registered until the matching broadcast arrives.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The completion broadcast can carry other download ids, so anything but this
                // download's id is ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // The receiver is one-shot. It unregisters and clears mDownloadId before checking
                // the result, so both success and failure free the guard.
                context.unregisterReceiver(this);
                mDownloadId = -1;
                boolean ok = false;
                // The completion broadcast also arrives for failed downloads, so the row's status
                // decides the outcome. A null cursor or an empty result counts as failure.
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        ok = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                == DownloadManager.STATUS_SUCCESSFUL;
                    }
                    cursor.close();
                }
                if (ok) {
                    install(context, apk);
                } else {
                    ToastUtil.initToast("下载失败");
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? android.support.v4.content.FileProvider.getUriForFile(context, FileProviderUtils.getAuthority(context), apk)
                : Uri.fromFile(apk);
        // Gives the installer read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

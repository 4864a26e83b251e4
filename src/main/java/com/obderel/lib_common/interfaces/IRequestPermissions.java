package com.obderel.lib_common.interfaces;

import android.app.Activity;

/**
 * 申请运行时权限
 */
public interface IRequestPermissions {

    /**
     * @return true：权限都已授予；false：已发起申请，等待 onRequestPermissionsResult
     */
    boolean requestPermissions(Activity activity, String[] permissions, int requestCode);
}

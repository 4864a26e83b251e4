package com.obderel.lib_common.interfaces;

import android.app.Activity;

/**
 * 处理权限申请结果
 */
public interface IRequestPermissionsResult {

    /**
     * @return true：全部授予
     */
    boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults);
}

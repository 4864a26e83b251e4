/*
 * Holds the request code shared by the permission request and its result handling.
 */
package com.obderel.lib_common.utils.camera;

public class PermissionUtils {

    /**
     * 权限申请的请求码
     */
    public static final int REQUEST_CODE_PERMISSIONS = 100;
}

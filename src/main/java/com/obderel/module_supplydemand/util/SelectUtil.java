/*
 * Holds a permission-request helper and a permission-result helper, plus integer request codes and
 * a temporary .jpg path. The field initializers fetch the library singletons, but the constructor
 * then replaces both with the instances the caller passes in.
 */
package com.obderel.module_supplydemand.util;

import android.content.Context;
import android.content.Intent;

import com.obderel.lib_common.interfaces.IRequestPermissions;
import com.obderel.lib_common.interfaces.IRequestPermissionsResult;
import com.obderel.lib_common.utils.ImageUpload.FileHelper;
import com.obderel.lib_common.utils.camera.RequestPermissions;
import com.obderel.lib_common.utils.camera.RequestPermissionsResultSetApp;

import java.io.File;

public class SelectUtil {
    private static final int REQUESTCODE = 100;

    /**
     * The singleton defaults are fetched on every construction and then overwritten by the
     * constructor arguments.
     */
    IRequestPermissions requestPermissions = RequestPermissions.getInstance();
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();


    public SelectUtil(IRequestPermissions requestPermissions, IRequestPermissionsResult requestPermissionsResult) {
        this.requestPermissions = requestPermissions;
        this.requestPermissionsResult = requestPermissionsResult;
    }

    private static final int PHOTO_PICKED_WITH_DATA = 101;
    private static final int REQUESTCODE_PICK = 1;
    private static final int REQUESTCODE_CUTTING = 2;
    /**
     * Evaluated once, when the class is initialized, so FileHelper.createTempFile runs a single
     * time and its path is kept for the life of the process.
     */
    private static final String IMAGE_FILE_LOCATION = FileHelper.createTempFile(".jpg").getPath();

    private void selectPicture(Context context, int i, Intent intent) {
        // The fixed name inside the external cache directory means every call refers to the same
        // file.
        File mOutFile = new File(context.getExternalCacheDir(), "tupian_out.jpg");


    }

}

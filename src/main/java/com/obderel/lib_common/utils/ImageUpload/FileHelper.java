/*
 * Builds a File for a temporary image, preferring the app's external cache, then its internal
 * cache, then the JVM temp directory. It only creates the directory; the file itself is not
 * created here.
 */
package com.obderel.lib_common.utils.ImageUpload;

import android.content.Context;

import com.obderel.lib_common.network.utils.ConstantUtils;

import java.io.File;

/**
 * 临时图片文件；在静态初始化中调用，不能抛异常
 */
public class FileHelper {

    public static File createTempFile(String suffix) {
        File dir = null;
        Context context = ConstantUtils.getAPPContext();
        if (context != null) {
            dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
        }
        // Reached when there is no app context or neither cache directory is available.
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        dir.mkdirs();
        // The name is temp_ plus the current millis plus the suffix, so two calls in the same
        // millisecond give the same name.
        return new File(dir, "temp_" + System.currentTimeMillis() + suffix);
    }
}

package com.obderel.lib_common.utils.camera;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.obderel.lib_common.utils.ImageUpload.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 7.0 起文件要通过 FileProvider 交给其他应用（相机、裁剪）
 */
public class FileProviderUtils {

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this exact
     * authority is declared.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * 设置 Intent 的数据和类型；7.0 及以上把 file:// 转成 content://，并授予读（写）权限
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                uri = FileProvider.getUriForFile(context, getAuthority(context), new File(uri.getPath()));
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // setDataAndType is used because setData alone would clear any type set earlier.
        intent.setDataAndType(uri, type);
    }

    /**
     * content:// 转文件路径；拿不到路径时把内容复制到缓存文件
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // The DATA column gives a filesystem path for MediaStore items; other providers may
            // return null or throw.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                // The path is used only if the file can actually be read; otherwise the copy path
                // below runs.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The copy ends up in the app cache with a .jpg suffix whatever the actual content type.
        File file = FileHelper.createTempFile(".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // A partial copy is deleted. The path is still returned, so the file at it may not
            // exist.
            file.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
        return file.getPath();
    }
}

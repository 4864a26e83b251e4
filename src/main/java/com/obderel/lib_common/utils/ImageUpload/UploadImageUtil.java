/*
 * Lets a user pick one gallery image and hands it to a listener as Base64 JPEG text. addImage
 * first checks storage permissions. If they are missing, the request is asynchronous, and the host
 * Activity must forward onRequestPermissionsResult here. The picker result arrives the same way,
 * through the host forwarding onActivityResult. toBase64 reads the image twice: once for its size
 * only, then with a power-of-two sample size so the longer side ends up at most 1280 px.
 */
package com.obderel.lib_common.utils.ImageUpload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.utils.camera.PermissionUtils;
import com.obderel.lib_common.utils.camera.RequestPermissions;
import com.obderel.lib_common.utils.camera.RequestPermissionsResultSetApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 从相册选一张图片，压缩后转成 Base64 交给 OnUploadImageListener 上传
 */
public class UploadImageUtil {

    /**
     * Only results carrying this request code are handled by onActivityResult.
     */
    private static final int REQUEST_CODE_PICK = 2001;
    private static final int MAX_SIDE = 1280;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Activity mActivity;
    private OnUploadImageListener mListener;

    public UploadImageUtil(Activity activity, OnUploadImageListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
    }

    public void addImage() {
        // Returns true only when every permission is already granted. Otherwise the system dialog
        // is shown and picking continues in onRequestPermissionsResult.
        if (RequestPermissions.getInstance().requestPermissions(mActivity, PERMISSIONS, PermissionUtils.REQUEST_CODE_PERMISSIONS)) {
            pickImage();
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes from the same Activity are ignored.
        if (requestCode != PermissionUtils.REQUEST_CODE_PERMISSIONS) {
            return;
        }
        if (RequestPermissionsResultSetApp.getInstance().doRequestPermissionsResult(mActivity, permissions, grantResults)) {
            pickImage();
        } else {
            ToastUtil.initToast("请给APP授权，否则功能无法正常使用！");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Covers a cancelled picker and a result that carries no image Uri.
        if (requestCode != REQUEST_CODE_PICK || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        String base64 = toBase64(data.getData());
        if (base64 == null) {
            ToastUtil.initToast("图片读取失败，请重新选择");
        } else {
            mListener.uploadImage(base64);
        }
    }

    /**
     * Returns null on any failure, including a Uri that cannot be opened or decoded. The caller
     * then shows a toast instead of calling the listener.
     */
    private String toBase64(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            InputStream in = mActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // Example: 4000x3000 gives 4000 at a sample size of 1, then 2000 at 2, then 1000 at 4,
            // so the result is 4, decoding to about 1000x750. When the bounds decode fails,
            // outWidth is -1, so the sample size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            // A fresh Options object, so inJustDecodeBounds is false and the second decode returns
            // pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = mActivity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            // JPEG at quality 80. NO_WRAP keeps the Base64 output on one line.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Receives the encoded image. Calls happen on the thread that delivered onActivityResult.
     */
    public interface OnUploadImageListener {
        void uploadImage(String base64Image);
    }
}

/*
 * Reads a QR code from the camera preview and returns its text to the caller. The camera opens
 * only when no camera is open yet, the preview surface exists and camera permission is granted.
 * openCamera is tried from onResume, surfaceCreated and the permission result, so whichever of
 * these comes last actually opens it. Frames are taken one at a time through a one-shot preview
 * callback, which onPreviewFrame re-arms after each frame that doesn't decode. On the first
 * decoded frame the camera is released and the activity finishes with RESULT_OK, and onPause and
 * surfaceDestroyed also release the camera.
 */
package com.obderel.lib_common.activity.scanqrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obderel.lib_common.R;
import com.obderel.lib_common.base.BaseActivity;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;
import com.obderel.lib_common.view.TitleView;

import java.util.List;

/**
 * 描述：扫一扫。从相机预览帧中识别二维码，识别成功后返回RESULT_OK，
 * result_type为1，result_string为二维码内容；没有识别出时继续取下一帧
 */
@Route(path = "/common/ScanQRCodeActivity")
public class ScanQRCodeActivity extends BaseActivity<ScanQRCodeActivityCon.View, ScanQRCodeActivityCon.Presenter>
        implements ScanQRCodeActivityCon.View, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Extra keys and value of the result Intent; callers read the code text under RESULT_STRING.
     */
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    /**
     * Request code matched in onRequestPermissionsResult, so results of other permission requests
     * are ignored here.
     */
    private static final int REQUEST_CAMERA = 1;

    private TitleView mTitleView;
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    /**
     * Set by the surface callbacks; openCamera refuses to start while it is false, because the
     * preview needs a live surface.
     */
    private boolean hasSurface;
    /**
     * A single reader serves every frame, and decode resets it after each attempt.
     */
    private final QRCodeReader mReader = new QRCodeReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    public ScanQRCodeActivityCon.Presenter createPresenter() {
        return new ScanQRCodeActivityPre(this);
    }

    @Override
    public ScanQRCodeActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        mTitleView = (TitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText("扫一扫");
        mTitleView.setLeftFinish(this);
        mSurfaceView = (SurfaceView) findViewById(R.id.scan_surface);
        mSurfaceView.getHolder().addCallback(this);
        // Only asks for permission here. Opening waits for the result callback or for onResume.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause, so other apps can use it while this screen
        // is in the background.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // Permission is checked again rather than read from grantResults; refusal closes the
            // screen, because scanning can't work without the camera.
            if (hasCameraPermission()) {
                openCamera();
            } else {
                ToastUtil.initToast("请允许使用相机后再扫码");
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 有预览界面和相机权限时打开相机并开始取帧
     */
    private void openCamera() {
        // Returning early makes repeated calls harmless: a second call while a camera is open does
        // nothing.
        if (mCamera != null || !hasSurface || !hasCameraPermission()) {
            return;
        }
        try {
            // Camera.open with no argument opens the first back-facing camera and returns null
            // when the device has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                ToastUtil.initToast("没有找到相机");
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only if the device lists it; otherwise the default focus
            // mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // 竖屏显示
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            // The one-shot callback delivers only the next frame, so a slow decode never queues
            // frames; onPreviewFrame asks for the next one.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            LogUtils.e("打开相机失败：" + e.getMessage());
            ToastUtil.initToast("打开相机失败");
            // Releases a camera that was opened before the failure, so a later openCamera call can
            // try again.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping and releasing, so no frame reaches
            // onPreviewFrame for a released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A frame can arrive after the camera was closed; such a frame is dropped.
        if (mCamera == null) {
            return;
        }
        // The preview size tells decode how to read the frame bytes, for example 640 by 480.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text == null) {
            // 这一帧没有二维码，继续扫描
            mCamera.setOneShotPreviewCallback(this);
            return;
        }
        // The camera is released before finishing, so no further frame is decoded or delivered.
        closeCamera();
        Intent intent = new Intent();
        intent.putExtra(RESULT_TYPE, RESULT_SUCCESS);
        intent.putExtra(RESULT_STRING, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 识别一帧（NV21，取其亮度部分），没有二维码时返回null
     */
    private String decode(byte[] data, int width, int height) {
        // The luminance plane alone needs width times height bytes, so a 640 by 480 frame must
        // hold at least 307200 bytes; a shorter buffer counts as no code.
        if (data == null || data.length < width * height) {
            return null;
        }
        try {
            // The crop covers the whole frame from the top-left corner, and the last argument
            // turns off horizontal mirroring.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Resetting in finally clears the reader's state after both success and failure,
            // before the next frame.
            mReader.reset();
        }
    }
}

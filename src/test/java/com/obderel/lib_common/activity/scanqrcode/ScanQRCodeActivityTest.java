/*
 * Checks the QR scanner without a real camera: the camera permission is granted, the scanner is
 * opened through ARouter, the preview surface callbacks are fired by hand so that the activity
 * opens its camera, and NV21 preview frames are fed in. A plain grey frame must leave the activity
 * running; a frame holding a generated QR code must finish it with RESULT_OK, a result_type of 1
 * and the encoded text. frame builds the images, and camera reads the activity's private mCamera
 * field.
 */
package com.obderel.lib_common.activity.scanqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obderel.lib_common.R;
import com.obderel.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ScanQRCodeActivityTest extends AppTestCase {

    @Test
    public void returnsTheTextOfTheQrCodeTheCameraSees() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ARouter.getInstance().build("/common/ScanQRCodeActivity").navigation();
        ScanQRCodeActivity activity = startNext(ScanQRCodeActivity.class);
        // the device creates the preview surface; then the camera opens and delivers frames
        SurfaceHolder holder = ((SurfaceView) activity.findViewById(R.id.scan_surface)).getHolder();
        // Robolectric creates no surface by itself, so each callback registered on the holder is
        // called by hand, as the system would.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Read after surfaceCreated, because the test relies on the camera being opened then.
        Camera camera = camera(activity);
        // Frames are built at the camera's own preview size so that the decoder reads them with
        // the dimensions it expects.
        Camera.Size size = camera.getParameters().getPreviewSize();

        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        assertFalse(activity.isFinishing());

        shadowOf(camera).invokePreviewCallback(frame("DJGJ-SN-20261217", size.width, size.height));
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(1, shadow.getResultIntent().getIntExtra("result_type", 0));
        assertEquals("DJGJ-SN-20261217", shadow.getResultIntent().getStringExtra("result_string"));
    }

    /** A camera preview frame (NV21): grey, or with the QR code of the text in its middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 has a full-size Y plane followed by interleaved chroma at a quarter of the size, so
        // it needs width*height*3/2 bytes; for 640x480 that is 307200 + 153600 = 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 means no colour in the chroma bytes and mid-grey in the luma bytes, which gives a
        // featureless frame with nothing to decode.
        Arrays.fill(nv21, (byte) 128);
        if (text != null) {
            // Only the luma plane turns white, giving a light background around the code; the
            // chroma stays neutral.
            Arrays.fill(nv21, 0, width * height, (byte) 255);
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            // Centres the code; for a 640-wide frame and a 240-wide code, left = (640 - 240) / 2 =
            // 200.
            int left = (width - code.getWidth()) / 2;
            int top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Dark modules become black luma pixels; the frame must be at least as
                        // large as the code on each side, or this index leaves the luma plane.
                        nv21[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    private static Camera camera(ScanQRCodeActivity activity) throws Exception {
        Field field = ScanQRCodeActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(activity);
    }
}

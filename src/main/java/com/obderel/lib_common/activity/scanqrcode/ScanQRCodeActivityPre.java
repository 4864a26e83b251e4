/*
 * Presenter for the QR code scanner contract; it keeps only the context passed to its constructor.
 */
package com.obderel.lib_common.activity.scanqrcode;

import android.content.Context;

public class ScanQRCodeActivityPre extends ScanQRCodeActivityCon.Presenter {
    private Context context;

    public ScanQRCodeActivityPre(Context context) {
        this.context = context;
    }
}

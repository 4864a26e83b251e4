package com.obderel.lib_common.activity.scanqrcode;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

/**
 * Contract for the QR code scanner; it declares no presenter calls and no view callbacks.
 */
public interface ScanQRCodeActivityCon {
    interface View extends BaseViewImp {

    }

    abstract class Presenter extends BasePresenter<ScanQRCodeActivityCon.View> {

    }
}

package com.obderel.lib_common.activity.scanqrcode;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 描述：扫码添加设备，与扫一扫相同：返回识别出的二维码内容
 */
@Route(path = "/common/activity/ScanAddEquipmentActivity")
public class ScanAddEquipmentActivity extends ScanQRCodeActivity {
}

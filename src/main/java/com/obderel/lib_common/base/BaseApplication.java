package com.obderel.lib_common.base;

import android.app.Application;

import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.network.utils.ConstantUtils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // AppConfig.PATH_DATA reads the context, so hand it over before anything else
        ConstantUtils.init(this);
        // 开始定位，BDLocationInfo 保存最近一次位置
        BDLocationInfo.bdMapLocation();
    }
}

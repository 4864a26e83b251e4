package com.obderel.lib_common.base;

import android.app.Application;

import com.obderel.lib_common.network.utils.ConstantUtils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // AppConfig.PATH_DATA reads the context, so hand it over before anything else
        ConstantUtils.init(this);
    }
}

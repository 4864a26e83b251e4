package com.obderel.djgj;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obderel.lib_common.base.BaseApplication;
import com.obderel.lib_common.network.utils.ConstantUtils;
import com.obderel.lib_common.utils.UMUntils;

public class DjgjApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // Base setup runs first, then ARouter, then UMUntils.
        super.onCreate();
        initARouter();
        UMUntils.init(this);

    }

    /**
     * Arouter 初始化
     */
    private void initARouter() {
        // Debug and log modes are enabled only when ConstantUtils reports a debug app.
        if (ConstantUtils.isAppDebug()) { // These two lines must be written before init, otherwise these configurations will be invalid in the init process
            ARouter.openDebug();   // debugger
            ARouter.openLog();     // log
        }
        // 尽可能早，推荐在Application中初始化
        ARouter.init(this);
    }

}

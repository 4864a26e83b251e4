/*
 * Empty view and presenter contract for the About Us screen.
 */
package com.obderel.module_personalcenter.activity.aboutus;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface AboutUsActivityCon {
    interface View extends BaseViewImp {

    }

    abstract  class Presenter extends BasePresenter<AboutUsActivityCon.View> {

    }
}

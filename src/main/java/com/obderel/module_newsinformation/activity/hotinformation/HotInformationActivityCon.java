/*
 * Links the tag screen to its presenter. The presenter fetches tags given loading and error flags,
 * and reports them back through getNewsTagResult.
 */
package com.obderel.module_newsinformation.activity.hotinformation;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.newsinformation.NewsTagBean;

import java.util.List;

public interface HotInformationActivityCon {

    interface View extends BaseViewImp {
        void getNewsTagResult(List<NewsTagBean.DataTag> bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNewsTag(boolean showLoading,boolean showError);
    }

}

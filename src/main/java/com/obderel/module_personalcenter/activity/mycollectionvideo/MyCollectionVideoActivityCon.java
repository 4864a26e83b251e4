/*
 * Contract between the collected-videos screen and its presenter: the presenter fetches one page
 * and passes the rows to the view's single callback.
 */
package com.obderel.module_personalcenter.activity.mycollectionvideo;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.MyCollVideoBean;

import java.util.List;

public interface MyCollectionVideoActivityCon {
    interface View extends BaseViewImp {

        void getVideoCollectResult(List<MyCollVideoBean.DataBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * page is sent as a string, such as "0" for the first page.
         */
        public abstract void getVideoCollect(String page, boolean isShowProgress, boolean isCanceable);
    }
}

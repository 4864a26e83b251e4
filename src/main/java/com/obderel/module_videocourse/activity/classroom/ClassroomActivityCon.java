/*
 * Contract between the classroom screen and its presenter: getBreedVideo fetches one page of
 * videos for a type, and the view gets the resulting list through getBreedVideoResult.
 */
package com.obderel.module_videocourse.activity.classroom;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.videocourse.BreedVideoBean;

import java.util.List;

public interface ClassroomActivityCon {
    interface View extends BaseViewImp {
        void getBreedVideoResult(List<BreedVideoBean.DataBean> videos);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBreedVideo(String type, String page, boolean showLoading, boolean showError);
    }
}

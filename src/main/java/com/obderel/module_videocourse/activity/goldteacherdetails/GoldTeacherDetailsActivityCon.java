/*
 * Pairs the teacher-details result callback with the presenter type that loads one teacher's data
 * by id.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.videocourse.VideoLectureBean;

public interface GoldTeacherDetailsActivityCon {

    interface View extends BaseViewImp {

        void getOneTeachVideoResult(VideoLectureBean.DataBean dataBean);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Both detail activities call this from init with their injected teach_id; results return
         * through getOneTeachVideoResult.
         */
        public abstract void getOneTeachVideo(String teach_id,boolean show_loading,boolean cancelable);

    }
}

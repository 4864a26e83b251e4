/*
 * Pairs the teacher-list screen's result callback with the presenter type that loads the list.
 */
package com.obderel.module_videocourse.activity.goldteacher;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.videocourse.GoldTeacherBean;

import java.util.List;

public interface GoldTeacherActivityCon {

    interface View extends BaseViewImp {

        void getVideoTeacherNewResult(List<GoldTeacherBean.DataBean> dataBeans);

    }

    abstract class Presenter extends BasePresenter<View> {

         /**
          * Both flags are passed on to the request callback, and results come back through
          * getVideoTeacherNewResult.
          */
         public abstract void getVideoTeacherNew(boolean show_loading, boolean cancelable);
    }
}

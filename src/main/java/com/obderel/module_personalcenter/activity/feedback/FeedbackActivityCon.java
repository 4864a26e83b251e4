/*
 * Pairs the feedback screen's view with its presenter. The presenter sends category, title,
 * contact and detail plus two flags that go on to the request callback, and the view learns
 * through feedBackResult that the server accepted the form.
 */
package com.obderel.module_personalcenter.activity.feedback;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;

public interface FeedbackActivityCon {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void feedBack(String problem_type,
                String problem_title,
                String phone,
                String problem_detail,
                boolean isShowLoading,
                boolean isOther);
    }

    interface View extends BaseViewImp {
        void feedBackResult();
    }
}

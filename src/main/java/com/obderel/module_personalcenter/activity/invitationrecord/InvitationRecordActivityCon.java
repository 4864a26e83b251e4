/*
 * Contract between the invitation-record screen and its presenter: the presenter fetches the
 * received records and returns the full response bean, unfiltered, to the view.
 */
package com.obderel.module_personalcenter.activity.invitationrecord;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.InvitationRecordBean;

public interface InvitationRecordActivityCon {

    interface View extends BaseViewImp {

        void userHasReceiveResult(InvitationRecordBean bean);
    }

    abstract class Presenter extends BasePresenter<InvitationRecordActivityCon.View> {

        /**
         * The two flags are handed to the request callback to control the loading indicator and
         * whether it can be cancelled.
         */
        public abstract void userHasReceive(boolean showLoading, boolean cancelable);
    }
}

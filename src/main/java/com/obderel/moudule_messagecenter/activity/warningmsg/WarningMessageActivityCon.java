/*
 * Pairs the warning-message screen's view callback with its presenter. The presenter loads one
 * message by id with loading and cancelable flags, and the view receives the resulting
 * WarningMessageBean.
 */
package com.obderel.moudule_messagecenter.activity.warningmsg;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;

/** 消息详情
 *
 */
public interface WarningMessageActivityCon {
    interface  View extends BaseViewImp{
        void getFarmMessageResult(WarningMessageBean warningMessageBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getFarmMessage(String id,boolean loading,boolean cancelable);
    }
}

/*
 * Pairs the message-list screen's view callback with its presenter. The presenter loads messages
 * by type with loading and cancelable flags, and the view receives the resulting
 * MessageTypeContentBean.
 */
package com.obderel.moudule_messagecenter.activity.messagedetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.messgaecenter.MessageTypeContentBean;

/** 消息详情
 *
 */
public interface MessageDetailsActivityCon {
    interface  View extends BaseViewImp{
        void getMessageListResult(MessageTypeContentBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMessageList(String type,boolean loading,boolean cancelable);
    }
}

/*
 * Pairs the message-center screen with its presenter. The presenter's getMessageType fetches
 * categories for a type string, and the view's getMessageTypeResult receives the resulting
 * DataBean list.
 */
package com.obderel.moudule_messagecenter.activity.messagecenter;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.messgaecenter.MessageCenterBean;

import java.util.List;

public interface MessageCenterActivityCon {
      interface View extends BaseViewImp {
            void getMessageTypeResult(List<MessageCenterBean.DataBean> data);
      }

      abstract class Presenter extends BasePresenter<View> {
            public abstract void getMessageType(String type, boolean showLoading, boolean cancelable);

      }
}

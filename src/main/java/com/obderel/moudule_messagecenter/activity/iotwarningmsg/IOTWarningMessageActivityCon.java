/*
 * Pairs the warning-message screen with its presenter. The presenter's getFarmMessage fetches a
 * message by id, and the view's getFarmMessageResult receives the WarningMessageBean that comes
 * back.
 */
package com.obderel.moudule_messagecenter.activity.iotwarningmsg;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.messgaecenter.WarningMessageBean;

public interface IOTWarningMessageActivityCon {
      interface View extends BaseViewImp {
            void getFarmMessageResult(WarningMessageBean warningMessageBean);

      }

      abstract class Presenter extends BasePresenter<View> {
            public abstract void getFarmMessage(String id, boolean showLoading, boolean cancelable);
      }
}

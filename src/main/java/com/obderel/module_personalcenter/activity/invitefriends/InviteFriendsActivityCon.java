/*
 * Contract for the invite-friends screen: each of the three presenter requests has a matching view
 * callback (prize list, received and invite records, share link). The view receives only the data
 * payload, and only on success. Both flags are handed through to the request callback.
 */
package com.obderel.module_personalcenter.activity.invitefriends;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.InviteFriendsBean;
import com.obderel.lib_common.bean.personalcenter.InvitePrizeBean;

public interface InviteFriendsActivityCon {

    interface View extends BaseViewImp {

        /**
         * Called with the payload of a successful prize-list response; the view expects its prize
         * list to be non-empty.
         */
        void getInvitePrizeListResult(InvitePrizeBean.DataBean bean);

        void getHasReceiveResult(InviteFriendsBean.DataBean bean);

        void shareRegisterResult(String url);
    }

    abstract class Presenter extends BasePresenter<InviteFriendsActivityCon.View> {

        public abstract void getInvitePrizeList(boolean showLoading, boolean cancelable);

        public abstract void getHasReceive(boolean showLoading, boolean cancelable);

        public abstract void shareRegister(boolean showLoading, boolean cancelable);
    }
}

/*
 * Pairs the confirmation screen's callbacks with the presenter's requests: getAddress answers
 * through getAddressResult, and a successful receive answers through receiveResult. The two
 * boolean flags on each request are handed to the request callback together with the context.
 */
package com.obderel.module_personalcenter.activity.invitationconfirmation;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.personalcenter.GiftAddressBean;

import java.util.List;

public interface InvitationConfirmationActivityCon {
    interface View extends BaseViewImp {

        void getAddressResult(List<GiftAddressBean.DataBean> addressList);

        void receiveResult();
    }
    public abstract class Presenter extends BasePresenter<View> {
        /**
         * All five strings are positional, so swapping two of them still compiles; the screen
         * passes name, invite_num, phone, address, prize_id.
         */
        public abstract void receive(String name, String inviteNum, String phone, String address,String prizeId, boolean isCancelable,boolean isCanceledOnTouchOutside);

        public abstract void getAddress(boolean isCancelable,boolean isCanceledOnTouchOutside);

    }
}

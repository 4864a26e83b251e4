/*
 * Pairs LoginActivity with its presenter: the View callbacks carry replies back to the screen, and
 * each of the Presenter's three requests takes the flags isTransparent and isErrorNotice, which
 * the implementation hands to its request callback.
 */
package com.obderel.module_login.activity.login;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.login.LoginBean;

public interface LoginActivityCon {

    //view 实现类V
    interface View extends BaseViewImp {

        /**
         * Receives the raw login reply along with the credentials that were sent, so the screen
         * can store them after a success.
         */
        void getLoginResult(String user_name, String user_pwd, LoginBean bean);

        void getUserInfoResult(UserInfoBean.DataBean bean);

        void getUserUidResult(int bean);


    }

    //presenter 需要继承BasePersenter<V>
    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String  user_name, String user_pwd, String decive, boolean isTransparent, boolean isErrorNotice);

        public abstract void getUserInfo(String ticket, boolean isTransparent, boolean isErrorNotice);

        public abstract void getUserUid(String ticket, boolean isTransparent, boolean isErrorNotice);
    }
}

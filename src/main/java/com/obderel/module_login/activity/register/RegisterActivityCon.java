/*
 * Defines the contract between the screen and its presenter. Presenter declares the requests:
 * sending a code in either mode, register, password reset, login, user info and uid. View declares
 * one callback per request that receives the server reply. Every request takes showLoading and
 * showError flags. Register, reset and login results send the phone or username and password back,
 * so the view can reuse them, such as logging in right after registration.
 */
package com.obderel.module_login.activity.register;

import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.login.LoginBean;

public interface RegisterActivityCon {

    abstract class Presenter extends BasePresenter<RegisterActivityCon.View>{
        public abstract void login(String username, String pwd, String szImei, boolean showLoading, boolean showError);
        public abstract void getUserUid(String ticket, boolean showLoading, boolean showError);
        public abstract void sendVerCode(String phone, boolean showLoading, boolean showError);
        public abstract void getUserInfo(String ticket, boolean showLoading, boolean showError);
        public abstract void register(String phoe, String password, String verCode, boolean showLoading, boolean showError);
        public abstract void sendVerCodes(String phon, boolean showLoading, boolean showError);//修改密码时，发送验证码
        public abstract void forgetPassword(String phone, String pwd, String code, boolean showLoading, boolean showError);
    }

    interface View extends BaseViewImp {
        void registerResult(String phone, String password, BaseBean baseBean);
        void getLoginResult(String username, String password, LoginBean loginBean);
        void getUserInfoResult(UserInfoBean.DataBean dataBean);
        void getUserUidResult(int uid);
        void getSendVerCodeResult(BaseBean baseBean);
        void getSendVerCodesResult(BaseBean baseBean);
        void forgetPasswordResult(String phone, String pwd, BaseBean baseBean);
    }
}

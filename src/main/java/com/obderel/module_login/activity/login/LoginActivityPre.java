/*
 * Implements the login presenter by issuing three network calls through ServerUtils and routing
 * each reply to the view. Every call follows the same chain: retry through RetryWithDelay, bind to
 * the view's lifecycle, apply the shared scheduler transformer, then subscribe with a
 * RequestCallback built from the context and the two flags. The login reply is forwarded whatever
 * its retcode, while the user-info and UID replies reach the view only when the retcode is "2000".
 */
package com.obderel.module_login.activity.login;

import android.content.Context;

import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.login.LoginBean;
import com.obderel.lib_common.bean.login.UserUidBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class LoginActivityPre extends LoginActivityCon.Presenter {

    /**
     * Supplied by LoginActivity and passed to each RequestCallback.
     */
    private Context context;

    public LoginActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void login(final String user_name, final String user_pwd,  final String decive, boolean isTransparent, boolean isErrorNotice) {
        // retryWhen comes before the compose steps, so each retry resubscribes to the API call
        // itself.
        ServerUtils.getCommonApi().login(user_name, user_pwd, decive)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<LoginBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<LoginBean>(context, RxErrorHandler.getInstance(), isTransparent, isErrorNotice) {
                    @Override
                    public void onNext(LoginBean bean) {
                        // super.onNext runs first so RequestCallback's own handling happens before
                        // the view is told.
                        super.onNext(bean);
                        // The log line holds the user name and device ID but not the password.
                        LogUtils.log("用户登录访问地址：","user_name=" + user_name + ";decive=" + decive);
                        // No retcode check here; getLoginResult chooses between success and the
                        // error toasts.
                        getView().getLoginResult(user_name, user_pwd, bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On an error the view is not called, so getLoginResult never runs and
                        // only this generic toast appears.
                        ToastUtil.initToast("登录失败！请检查您的网络连接，稍后再试");
                    }
                });
    }

    @Override
    public void getUserInfo(String ticket, boolean isTransparent, boolean isErrorNotice) {
        ServerUtils.getCommonApi().getUserInfo(ticket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<UserInfoBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<UserInfoBean>(context, RxErrorHandler.getInstance(), isTransparent, isErrorNotice) {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        super.onNext(bean);
                        // Any other retcode is dropped without notice, so none of the profile keys
                        // are written.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getUserInfoResult(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No toast is added here, unlike the login and UID calls.
                        super.onError(t);

                    }
                });
    }

    @Override
    public void getUserUid(String ticket, boolean isTransparent, boolean isErrorNotice) {
        ServerUtils.getCommonApi().getUserUid(ticket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<UserUidBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<UserUidBean>(context, RxErrorHandler.getInstance(), isTransparent, isErrorNotice) {
                    @Override
                    public void onNext(UserUidBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // getData is the numeric UID that getUserUidResult stores as a string.
                            getView().getUserUidResult(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The UID request reuses the login-failure toast wording.
                        ToastUtil.initToast("登录失败！请检查您的网络连接，稍后再试");

                    }
                });
    }

}

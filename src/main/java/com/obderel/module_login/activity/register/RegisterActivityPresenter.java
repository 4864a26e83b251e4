/*
 * Presenter for the register/login screen that sends account requests through
 * ServerUtils.getCommonApi() and hands each server reply to the view. Every method builds the same
 * RxJava chain: retryWhen with RetryWithDelay(3, 2), a lifecycle binding to getView(), the
 * scheduler transformer, then a RequestCallback built from the stored context and the caller's
 * loading and cancel flags. Successful replies go to a matching view callback. Failures go through
 * the base callback and then, in most methods, a fixed toast. The two verification code requests
 * first build a header map from the app version and device data.
 */
package com.obderel.module_login.activity.register;

import android.content.Context;
import android.os.Build;

import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.login.LoginBean;
import com.obderel.lib_common.bean.login.UserUidBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.Environment;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivityPresenter extends RegisterActivityCon.Presenter {
    /**
     * Kept only to construct each RequestCallback; the presenter does not use it for anything
     * else.
     */
    private Context context;

    public RegisterActivityPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void forgetPassword(final String phone, final String user_pwd, final String code, boolean showLoading, boolean isCancleRequest) {
        // retryWhen sits directly on the API observable, so a resubscription repeats the network
        // call itself; the lifecycle and scheduler transformers follow, and subscribe starts the
        // request.
        ServerUtils.getCommonApi(). forgetPassword(phone, user_pwd,code)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<BaseBean>bindToLifecycle(getView()))
                .compose(RxUtils.<BaseBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseBean>(context, RxErrorHandler.getInstance(),showLoading, isCancleRequest) {
                    @Override
                    public void onNext(BaseBean userBean) {
                        // The base callback runs first, so its handling of the loading and cancel
                        // flags happens before the view is notified.
                        super.onNext(userBean);
                        LogUtils.log("用户登录访问地址：","phone="+phone+";user_pwd=***;code="+code);
                        // The reply is passed on whatever its content, together with the phone and
                        // password the caller sent; judging success is left to
                        // forgetPasswordResult.
                        getView().forgetPasswordResult(phone,user_pwd,userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, a fixed network failure toast is shown; the
                        // view gets no callback on this path.
                        super.onError(e);
                        ToastUtil.initToast("网络请求失败！请检查您的网络连接，稍后再试");
                    }
                });
    }

    @Override
    public void register(final String user_name, final String user_pwd, final String code, boolean showLoading, boolean isCancleRequest) {
        // Same chain as forgetPassword, but the reply goes to registerResult with the entered user
        // name and password.
        ServerUtils.getCommonApi(). register(user_name, user_pwd,code)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<BaseBean>bindToLifecycle(getView()))
                .compose(RxUtils.<BaseBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseBean>(context, RxErrorHandler.getInstance(),showLoading, isCancleRequest) {
                    @Override
                    public void onNext(BaseBean userBean) {
                        super.onNext(userBean);
                        getView().registerResult(user_name,user_pwd,userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.log("注册接口异常：", e.getMessage());
                        ToastUtil.initToast("注册失败");
                    }
                });
    }


    @Override
    public void login(final String user_name, final String user_pwd, final String decive, boolean showLoading, boolean isCancleRequest) {
        // The third argument is passed to the API unchanged; the reply arrives as a LoginBean
        // rather than a BaseBean and goes to getLoginResult.
        ServerUtils.getCommonApi(). login(user_name, user_pwd, decive)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<LoginBean>bindToLifecycle(getView()))
                .compose(RxUtils.<LoginBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<LoginBean>(context, RxErrorHandler.getInstance(),showLoading, isCancleRequest) {
                    @Override
                    public void onNext(LoginBean userBean) {
                        super.onNext(userBean);
                        // The password is masked in the log line; user name and device value are
                        // written as given.
                        LogUtils.log("用户登录访问地址：","user_name="+user_name+";user_pwd=***;decive="+decive);
                        getView().getLoginResult(user_name,user_pwd,userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.initToast("登录失败！请检查您的网络连接，稍后再试");
                    }
                });
    }

    /**
     * 访问加载个人信息
     */
    @Override
    public void getUserInfo(String ticket, boolean showLoading, boolean isCancleRequest) {
        ServerUtils.getCommonApi().getUserInfo(ticket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<UserInfoBean>bindToLifecycle(getView()))
                .compose(RxUtils.<UserInfoBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<UserInfoBean>(context, RxErrorHandler.getInstance(),showLoading, isCancleRequest) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        super.onNext(userInfoBean);
                        // Only a retcode of exactly the string 2000 reaches the view; any other
                        // code, or a null retcode (equals on the literal then returns false), is
                        // dropped silently here.
                        if("2000".equals(userInfoBean.getRetcode())){
                            getView().getUserInfoResult(userInfoBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests, no toast follows the base error handling.
                        super.onError(e);

                    }
                });

    }

    /**
     * 访问获取Uid
     */
    @Override
    public void getUserUid(String ticket, boolean showLoading, boolean isCancleRequest) {
        ServerUtils.getCommonApi().getUserUid(ticket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<UserUidBean>bindToLifecycle(getView()))
                .compose(RxUtils.<UserUidBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<UserUidBean>(context, RxErrorHandler.getInstance(),showLoading, isCancleRequest) {
                    @Override
                    public void onNext(UserUidBean userInfoBean) {
                        super.onNext(userInfoBean);
                        // Same retcode filter as getUserInfo: the UID data reaches
                        // getUserUidResult only for 2000.
                        if("2000".equals(userInfoBean.getRetcode())){
                            getView().getUserUidResult(userInfoBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the same toast text as a failed login.
                        ToastUtil.initToast("登录失败！请检查您的网络连接，稍后再试");
                    }
                });
    }

    @Override
    public void sendVerCode(String user_phone, final boolean isShowProgress, boolean cancelable) {
        // A new header map is built on each call: header carries the client tag with the package
        // version name, and User-Agent is the fixed prefix directly followed by
        // Build.VERSION.RELEASE, then brand, model and the same tag, separated by commas.
        Map<String, String> headers = new HashMap<>();
        headers.put("header", "DJGJ_JN/"+Environment.getPackageVersionName());
        headers.put("User-Agent","Andoird"+ Build.VERSION.RELEASE+","+ Build.BRAND+","+Build.MODEL+","+
                "DJGJ_JN/"+Environment.getPackageVersionName());
        ServerUtils.getCommonApi().sendVerCode(headers,user_phone)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<BaseBean>bindToLifecycle(getView()))
                .compose(RxUtils.<BaseBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseBean>(context, RxErrorHandler.getInstance(),isShowProgress, cancelable) {
                    @Override
                    public void onNext(BaseBean result) {
                        super.onNext(result);
                        // The raw result goes to the view; deciding whether the code was sent is
                        // left to getSendVerCodeResult.
                        getView().getSendVerCodeResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.log("注册验证码接口异常：", e.getMessage());
                        ToastUtil.initToast("注册，获取验证码失败");
                    }
                });
    }

    /**
     * 访问修改验证码接口
     */
    @Override
    public void sendVerCodes(String user_phone, final boolean isShowProgress, boolean cancelable) {
        // Builds the same two headers as sendVerCode; only the API call, the view callback, and
        // the failure log and toast differ.
        Map<String, String> headers = new HashMap<>();
        headers.put("header", "DJGJ_JN/"+Environment.getPackageVersionName());
        headers.put("User-Agent","Andoird"+ Build.VERSION.RELEASE+","+ Build.BRAND+","+Build.MODEL+","+
                "DJGJ_JN/"+Environment.getPackageVersionName());
        ServerUtils.getCommonApi().sendVerCodes(headers,user_phone)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<BaseBean>bindToLifecycle(getView()))
                .compose(RxUtils.<BaseBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseBean>(context, RxErrorHandler.getInstance(),isShowProgress, cancelable) {
                    @Override
                    public void onNext(BaseBean result) {
                        super.onNext(result);
                        getView().getSendVerCodesResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.log("修改密码验证码接口异常：", e.getMessage());
                        ToastUtil.initToast("找回密码，获取验证码失败");
                    }
                });
    }
}

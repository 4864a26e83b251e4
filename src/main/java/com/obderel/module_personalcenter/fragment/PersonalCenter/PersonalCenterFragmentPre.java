/*
 * Presenter for the personal center that issues three network requests on
 * PersonalCenterFragmentCon.View's behalf: user info, score total and sign status. Each follows
 * the same pipeline: build the call from ServerUtils.getCommonApi(), retry via RetryWithDelay,
 * bind to the view's lifecycle, apply the scheduler transformer, and subscribe with a
 * RequestCallback. User info and scores reach the view only when retcode equals "2000", otherwise
 * the server message is toasted; sign status is forwarded whatever it contains.
 */
package com.obderel.module_personalcenter.fragment.PersonalCenter;

import android.content.Context;

import com.obderel.lib_common.base.BaseBean;
import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.ScoreBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 个人中心
 *
 */

public class PersonalCenterFragmentPre extends PersonalCenterFragmentCon.Presenter{

    /**
     * Handed to every RequestCallback created by this presenter.
     */
    private Context context;
    public PersonalCenterFragmentPre(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void getUserInfo(String userTicket, boolean addSubscription, boolean cancelable) {
        // retryWhen sits before the compose steps, so a retry re-subscribes to the request itself;
        // the lifecycle binding then ties the stream to the view returned by getView().
        ServerUtils.getCommonApi()
                .getUserInfo(userTicket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<UserInfoBean>bindToLifecycle(getView()))
                .compose(RxUtils.<UserInfoBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<UserInfoBean>(context,RxErrorHandler.getInstance(),addSubscription,cancelable) {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        // The base RequestCallback handling runs first, before the result is
                        // routed to the view.
                        super.onNext(bean);
                        // Putting the literal first means a null retcode falls to the toast branch
                        // instead of throwing.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getUserInfoResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getScores(String userTicket, boolean addSubscription, boolean cancelable) {
        ServerUtils.getCommonApi()
                .getScores(userTicket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<ScoreBean>bindToLifecycle(getView()))
                .compose(RxUtils.<ScoreBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<ScoreBean>(context,RxErrorHandler.getInstance(),addSubscription,cancelable) {
                    @Override
                    public void onNext(ScoreBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getScoresResult(bean.getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getSignPd(String userTicket, boolean addSubscription, boolean cancelable) {
        ServerUtils.getCommonApi()
                .getSignPd(userTicket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<BaseBean>bindToLifecycle(getView()))
                .compose(RxUtils.<BaseBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<BaseBean>(context,RxErrorHandler.getInstance(),addSubscription,cancelable) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                            // No retcode check is made here, so the view receives every
                            // sign-status response.
                            getView().getSignPdResult(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are passed to the base handler first and then logged with the
                        // exception message.
                        try {
                            LogUtils.log("是否签到接口异常：",e.getMessage());
                        }catch (Exception e2){

                        }
                    }
                });
    }
}

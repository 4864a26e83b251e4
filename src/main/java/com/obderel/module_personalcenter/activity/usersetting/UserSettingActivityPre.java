/*
 * Sends the user-setting requests (load the profile, upload a head image, save the profile fields)
 * through the common API, and each request carries the ticket from the stored user bean. All three
 * build the same chain: RetryWithDelay for retries, a lifecycle binding on the view from RxUtils,
 * then the RxUtils scheduler transformer. Each then subscribes with a RequestCallback that
 * receives the dialog and cancel flags. Results reach the view only through its matching
 * getUserInfoResult, setUserImagesResult and setUserInfoResult callbacks.
 */
package com.obderel.module_personalcenter.activity.usersetting;

import android.content.Context;

import com.obderel.lib_common.bean.common.UserInfoBean;
import com.obderel.lib_common.bean.personalcenter.HeadBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 个人中心 用户设置界面 业务处理层
 */

public class UserSettingActivityPre extends UserSettingActivityCon.Presenter {

    /**
     * Held only so each RequestCallback can be built, since that callback takes it as its first
     * argument.
     */
    private Context context;

    public UserSettingActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getUserInfo(boolean isShowDialog, boolean isCancel) {
        ServerUtils.getCommonApi()
                .getUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<UserInfoBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer()).subscribe(new RequestCallback<UserInfoBean>(context,RxErrorHandler.getInstance(),isShowDialog,isCancel){

            @Override
            public void onNext(UserInfoBean baseBean) {
                // The base callback runs first on every response, and the branch below then
                // decides what reaches the view.
                super.onNext(baseBean);
                // Only a retcode equal to "2000" passes data to the view. Any other code,
                // including null, shows the server message as a toast, and the view is not called.
                if ("2000".equals(baseBean.getRetcode())) {
                    getView().getUserInfoResult(baseBean.getData());
                }else  {
                    ToastUtil.initToast(baseBean.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void setUserImages(String image, boolean isShowDialog, boolean isCancel) {
        ServerUtils.getCommonApi()
                .setUserImages(SharesPreferencesConfig.getUserBean().getUserTicket(),image)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<HeadBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer()).subscribe(new RequestCallback<HeadBean>(context,RxErrorHandler.getInstance(),isShowDialog,isCancel){

            @Override
            public void onNext(HeadBean baseBean) {
                super.onNext(baseBean);
                // No retcode check is made here, so every HeadBean that arrives is handed to the
                // view as is, and the view has to inspect it.
                getView().setUserImagesResult(baseBean);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void setUserInfo(String mobiles,String name,String sex,String cid,String id,String nation, boolean isShowDialog, boolean isCancel) {
        ServerUtils.getCommonApi()
                .setUserInfo(SharesPreferencesConfig.getUserBean().getUserTicket(),mobiles,name,sex,cid,id,nation)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<SuccessBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer()).subscribe(new RequestCallback<SuccessBean>(context,RxErrorHandler.getInstance(),isShowDialog,isCancel){

            @Override
            public void onNext(SuccessBean baseBean) {
                super.onNext(baseBean);
                if ("2000".equals(baseBean.getRetcode())) {
                    // The result carries no data, so the view learns only that the save succeeded
                    // and keeps nothing from this response.
                    getView().setUserInfoResult();
                }else  {
                    ToastUtil.initToast(baseBean.getMsg());
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}

/*
 * Fetches one page of breed messages for the stored user's ticket and passes each response to the
 * view. The flags from the contract go to RequestCallback, and errors stay inside that callback.
 */
package com.obderel.moudule_messagecenter.activity.breedmsgdetails;

import android.content.Context;

import com.obderel.lib_common.bean.messgaecenter.BreedMessageDetailsBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class BreedMessageDetailsActivityPre extends BreedMessageDetailsActivityCon.Presenter {
    private Context context;

    public BreedMessageDetailsActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getBreedMessageList(String pageNum, boolean isShowDialog, boolean isShowError) {
        // retryWhen hands stream errors to RetryWithDelay, which decides whether to resubscribe.
        // The lifecycle transformer ties the request to the view's lifecycle, and RxUtils'
        // scheduler transformer is applied last.
        ServerUtils.getCommonApi().getBreedMessageList(SharesPreferencesConfig.getUserBean().getUserTicket(), pageNum)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BreedMessageDetailsBean>(context, RxErrorHandler.getInstance(), isShowDialog, isShowError) {
                    @Override
                    public void onNext(BreedMessageDetailsBean breedMessageDetailsBean) {
                        // super.onNext runs before the view is updated.
                        super.onNext(breedMessageDetailsBean);
                        BreedMessageDetailsActivityPre.this.getView().getBreedMessageListResult(breedMessageDetailsBean);
                        // A non-200 retcode also gets a toast here, in addition to the view's own
                        // handling of that response.
                        if (!"200".equals(breedMessageDetailsBean.getRetcode())) {
                            ToastUtil.initToast(breedMessageDetailsBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to RequestCallback, and the view's result method is not
                        // called, so the activity's page and loadingMore keep the values they had
                        // before the request.
                        super.onError(e);
                    }
                });

    }

}

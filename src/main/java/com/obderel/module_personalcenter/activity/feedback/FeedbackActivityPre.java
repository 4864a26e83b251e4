/*
 * Sends the feedback form to the common API and reports the outcome back to the view. The request
 * is retried through RetryWithDelay, bound to the view's lifecycle and given schedulers by
 * RxUtils. A RequestCallback built from the loading and error flags then handles the reply, and
 * the view is told only when the retcode marks success.
 */
package com.obderel.module_personalcenter.activity.feedback;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class FeedbackActivityPre extends FeedbackActivityCon.Presenter {
    private Context context;
    public FeedbackActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void feedBack(String problem_type, String problem_title, String phone, String problem_detail, boolean isShowLoading, boolean isOther) {
        ServerUtils.getCommonApi()
                .feedBack(problem_type, problem_title, phone, problem_detail)
                .retryWhen(new RetryWithDelay(3,2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), isShowLoading, isOther) {

                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        // Only a retcode of "2000" counts as accepted and closes the screen
                        // through the view. Any other code shows the server's message as a toast
                        // and leaves the form in place.
                        if("2000".equals(successBean.getRetcode())){
                            getView().feedBackResult();
                        }else {
                            ToastUtil.initToast(successBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only RequestCallback's own handling, with no extra step here.
                        super.onError(e);
                    }
                });
    }
}

/*
 * Presenter for the data-detail screen. getNewDataPhoneV2 fetches the data with the stored user
 * ticket, retries through RetryWithDelay, ties the request to the view's lifecycle and applies the
 * shared scheduler transformer. A successful response is passed to the view's
 * getNewDataPhoneV2Result; any other code is shown as a toast.
 */
package com.obderel.module_iot.activity.DataDetailActivity;

import android.content.Context;

import com.obderel.lib_common.bean.iot.NewDataPhoneV2Bean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class DataDetailActivityPre extends DataDetailActivityCon.Presenter {
    private Context context;

    public DataDetailActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getNewDataPhoneV2(boolean isFrist, boolean isShowError) {
        // isFrist and isShowError are passed unchanged to RequestCallback.
        ServerUtils.getCommonApi().getNewDataPhoneV2(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<NewDataPhoneV2Bean>(context, RxErrorHandler.getInstance(), isFrist, isShowError) {
                    @Override
                    public void onNext(NewDataPhoneV2Bean t) {
                        super.onNext(t);
                        // Only code "200" counts as success; for any other code the view is not
                        // called and the server message is toasted.
                        if ("200".equals(t.getCode())) {
                            getView().getNewDataPhoneV2Result(t.getData());
                        } else {
                            ToastUtil.initToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {//出现连接错误或异常进入此处
                        super.onError(e);
                    }
                });
    }
}

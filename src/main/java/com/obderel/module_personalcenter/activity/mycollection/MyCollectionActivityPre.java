/*
 * Fetches the collection category list for the stored user ticket and hands it to the view. The
 * request is retried through RetryWithDelay and bound to the view's lifecycle. It is then moved
 * onto the schedulers from RxUtils and consumed by a RequestCallback that receives the isLoading
 * and isError flags.
 */
package com.obderel.module_personalcenter.activity.mycollection;

import android.content.Context;

import com.obderel.lib_common.bean.personalcenter.CollectionConfigBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MyCollectionActivityPre extends MyCollectionActivityCon.Presenter {
    private Context context;

    public MyCollectionActivityPre(Context context) {
        this.context =context;
    }

    @Override
    public void getCollectionConfigList(boolean isLoading,boolean isError) {
        // The ticket is read from the stored user bean each time this runs. The lifecycle binding
        // is composed before the scheduler transformer.
        ServerUtils.getCommonApi().getCollectionConfigList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionConfigBean>(context, RxErrorHandler.getInstance(), isLoading,isError) {
                    @Override
                    public void onNext(CollectionConfigBean bean) {
                        // The superclass handling runs before the retcode check.
                        super.onNext(bean);
                        // Only a retcode equal to the string "2000" forwards the data to the view.
                        // Any other value shows the server message as a toast, and the view is not
                        // called, so the list stays as it was.
                        if ("2000".equals(bean.getRetcode())){
                            getView().getCollectionConfigListResult(bean.getData());
                        }else {
                            ToastUtil.initToast(bean.getMsg());
                        }


                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to RequestCallback's own handling; the view receives no
                        // callback.
                        super.onError(e);
                    }
                });

    }
}

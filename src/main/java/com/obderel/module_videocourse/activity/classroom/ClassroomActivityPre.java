/*
 * Presenter that requests one page of videos for a type, sending the stored user ticket, and
 * passes successful lists to the classroom view. The request retries through RetryWithDelay, is
 * bound to the view's lifecycle, and runs on the schedulers from RxUtils. It reports through
 * RequestCallback, which receives the showLoading and showError flags.
 */
package com.obderel.module_videocourse.activity.classroom;

import android.content.Context;

import com.obderel.lib_common.bean.videocourse.BreedVideoBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class ClassroomActivityPre extends ClassroomActivityCon.Presenter {
    private Context context;

    public ClassroomActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getBreedVideo(final String type, String page, boolean showLoading, boolean showError) {
        // The user bean is read on each request, so the current ticket is sent.
        ServerUtils.getCommonApi().getBreedVideo(SharesPreferencesConfig.getUserBean().getUserTicket(),
                type, page)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<BreedVideoBean>(context, RxErrorHandler.getInstance(), showLoading, showError) {

                    @Override
                    public void onNext(BreedVideoBean breedVideoBean) {
                        super.onNext(breedVideoBean);
                        // Only retcode "2000" counts as success. Any other code shows the server
                        // message and skips the view, so the list and page stay as they were.
                        if ("2000".equals(breedVideoBean.getRetcode())) {
                            getView().getBreedVideoResult(breedVideoBean.getData());
                        } else {
                            ToastUtil.initToast(breedVideoBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

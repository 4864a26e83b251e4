/*
 * Fetches the home banners and recommended videos over the common API and passes each successful
 * body to the attached view. Both requests share one pipeline: retry, lifecycle binding, scheduler
 * switch, and then a RequestCallback that checks the retcode. On success the matching
 * MainActivityCon.View method is called, and any other retcode shows the server message as a
 * toast.
 */
package com.obderel.module_videocourse.activity.main;

import android.content.Context;

import com.obderel.lib_common.bean.videocourse.IndexVideoBean;
import com.obderel.lib_common.bean.videocourse.VideoHotNewBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class MainActivityPre extends MainActivityCon.Presenter {
    /**
     * Handed to every RequestCallback this presenter creates, along with the dialog and
     * failure-view flags.
     */
    private Context context;

    public MainActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 视频banner
     */
    @Override
    public void getVideoBanner(boolean isShowDialog, boolean isShowFaildView) {
        // retryWhen sits upstream of the lifecycle and scheduler transformers, so a retry
        // resubscribes to the getVideoBanner call itself.
        ServerUtils.getCommonApi().getVideoBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<IndexVideoBean>(context, RxErrorHandler.getInstance(), isShowDialog, isShowFaildView) {
                    @Override
                    public void onNext(IndexVideoBean baseBean) {
                        // RequestCallback's own onNext runs before the retcode is read.
                        super.onNext(baseBean);
                        // Only the literal retcode 2000 counts as success. Comparing from the
                        // constant side means a null retcode falls to the toast branch instead of
                        // throwing.
                        if ("2000".equals(baseBean.getRetcode())) {
                            getView().getVideoBannerResult(baseBean.getData());
                        } else {
                            ToastUtil.initToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing to RequestCallback's own error handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * 精选视频
     * @param isShowDialog
     * @param isShowFaildView
     */
    @Override
    public void getHotVideo(boolean isShowDialog, boolean isShowFaildView) {
        // Uses the same pipeline order as getVideoBanner, so a retry repeats only the getHotVideo
        // call.
        ServerUtils.getCommonApi().getHotVideo()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<VideoHotNewBean>(context, RxErrorHandler.getInstance(), isShowDialog, isShowFaildView) {
                    @Override
                    public void onNext(VideoHotNewBean baseBean) {
                        super.onNext(baseBean);
                        if ("2000".equals(baseBean.getRetcode())) {
                            // The view receives the wrapper, and MainActivity checks its data list
                            // for null before using it.
                            getView().getHotVideoResult(baseBean.getData());
                        } else {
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

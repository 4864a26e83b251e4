/*
 * Presenter for the video details screen. Each method sends one request through the common API,
 * applies retryWhen and the two RxUtils transformers, then hands the parsed response to the view.
 * The video and collect requests read the user ticket from saved user settings each time they are
 * called. Except for posting a comment, only responses with retcode "2000" reach the view's
 * matching result callback; any other code shows the server's msg as a toast, and stream errors go
 * to RequestCallback's own handling.
 */
package com.obderel.module_videocourse.activity.videodetails;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.videocourse.PopupNewVideoGroupCommentsListGsonBean;
import com.obderel.lib_common.bean.videocourse.VideoNewBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class VideoDetailsActivityPre extends VideoDetailsActivityCon.Presenter {

    /**
     * Context handed to every RequestCallback, together with the caller's isLoading and isShow
     * flags.
     */
    private Context context;

    public VideoDetailsActivityPre(Context context) {
        this.context = context;
    }

    /**
     * 获取视频详情
     *
     * @param videoid
     * @param isLoading
     */
    @Override
    public void getVideoNew(String videoid, boolean isLoading, boolean isShow) {
        // retryWhen sits directly on the API Observable, so each resubscription that
        // RetryWithDelay allows re-runs the request itself before the RxUtils transformers and the
        // callback see anything.
        ServerUtils.getCommonApi()
                .getVideoNew(SharesPreferencesConfig.getUserBean().getUserTicket(), videoid)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<VideoNewBean>(context, RxErrorHandler.getInstance(), isLoading, isShow) {
                    @Override
                    public void onNext(VideoNewBean videoNewBean) {
                        // super.onNext runs first, before the response is routed by its retcode.
                        super.onNext(videoNewBean);
                        if ("2000".equals(videoNewBean.getRetcode())) {
                            // Only the data payload is passed on; retcode and msg are consumed
                            // here.
                            getView().getVideoNewResult(videoNewBean.getData());

                        } else {
                            ToastUtil.initToast(videoNewBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // Adds nothing beyond RequestCallback's error handling, which receives
                        // whatever failure retryWhen lets through.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * 增加视频收藏
     *
     * @param videoid
     * @param isLoading
     * @param isShow
     */
    @Override
    public void addVideoCollect(String videoid, boolean isLoading, boolean isShow) {
        // Same chain as getVideoNew; the response is parsed as VideoNewBean, but only its retcode
        // and msg are read.
        ServerUtils.getCommonApi()
                .addVideoCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), videoid)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<VideoNewBean>(context, RxErrorHandler.getInstance(), isLoading, isShow) {
                    @Override
                    public void onNext(VideoNewBean videoNewBean) {
                        super.onNext(videoNewBean);
                        if ("2000".equals(videoNewBean.getRetcode())) {
                            // No payload goes to the view, only the signal that the collect
                            // succeeded.
                            getView().addVideoCollectResult();
                        } else {
                            ToastUtil.initToast(videoNewBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        super.onError(throwable);
                    }
                });
    }

    /**
     * 删除视频收藏
     *
     * @param videoid
     * @param isLoading
     * @param isShow
     */
    @Override
    public void delVideoCollect(String videoid, boolean isLoading, boolean isShow) {
        // Mirror of addVideoCollect against the delete endpoint, with the same retcode handling.
        ServerUtils.getCommonApi()
                .delVideoCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), videoid)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<VideoNewBean>(context, RxErrorHandler.getInstance(), isLoading, isShow) {
                    @Override
                    public void onNext(VideoNewBean videoNewBean) {
                        super.onNext(videoNewBean);
                        if ("2000".equals(videoNewBean.getRetcode())) {
                            getView().delVideoCollectResult();
                        } else {
                            ToastUtil.initToast(videoNewBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        super.onError(throwable);
                    }
                });
    }


    /**
     * Loads one page of comments for a video and group; unlike the other requests, no user ticket
     * is sent, and page is passed through as a string unchanged.
     */
    @Override
    public void getNewVideoComments(String videoid, String groupid, String page, boolean isLoading, boolean isShow) {
        ServerUtils.getCommonApi()
                .getNewVideoComments(videoid, groupid, page)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<PopupNewVideoGroupCommentsListGsonBean>(context, RxErrorHandler.getInstance(), isLoading, isShow) {
                    @Override
                    public void onNext(PopupNewVideoGroupCommentsListGsonBean popupNewVideoGroupCommentsListGsonBean) {
                        super.onNext(popupNewVideoGroupCommentsListGsonBean);
                        if ("2000".equals(popupNewVideoGroupCommentsListGsonBean.getRetcode())) {
                            getView().getNewVideoCommentsResult(popupNewVideoGroupCommentsListGsonBean.getData());

                        } else {
                            ToastUtil.initToast(popupNewVideoGroupCommentsListGsonBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        super.onError(throwable);
                    }
                });
    }

    /**
     * Posts a comment, with parentid passed alongside content, and gives the raw SuccessBean to
     * the view.
     */
    @Override
    public void setNewVideoComments(String videoid, String groupid, String parentid, String content, boolean isLoading, boolean isShow) {
        ServerUtils.getCommonApi()
                .setNewVideoComments(videoid, groupid, parentid, content)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), isLoading, isShow) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        // The view is called before the retcode check, so it also receives failure
                        // codes and must inspect the retcode itself; a non-"2000" code
                        // additionally shows msg as a toast.
                        getView().setNewVideoCommentsResult(successBean);
                        if (!"2000".equals(successBean.getRetcode())) {
                            ToastUtil.initToast(successBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        super.onError(throwable);
                    }
                });
    }
}

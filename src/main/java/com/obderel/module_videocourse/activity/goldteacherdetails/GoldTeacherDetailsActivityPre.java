/*
 * Fetches one teacher's info and videos from the common API by teach_id and hands the data part to
 * the bound view. Errors first reach retryWhen with RetryWithDelay, which decides whether to
 * resubscribe, and then the lifecycle and scheduler transformers apply. RequestCallback gets the
 * context and the loading and cancel flags. A retcode of "2000" sends getData() to
 * getOneTeachVideoResult, and any other shows getMsg() as a toast.
 */
package com.obderel.module_videocourse.activity.goldteacherdetails;

import android.content.Context;

import com.obderel.lib_common.bean.videocourse.VideoLectureBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.ToastUtil;

public class GoldTeacherDetailsActivityPre extends GoldTeacherDetailsActivityCon.Presenter {

    private Context context;

    public GoldTeacherDetailsActivityPre(Context context) {
        this.context = context;
    }

    public void getOneTeachVideo(String teach_id,boolean show_loading,boolean cancelable){
        ServerUtils.getCommonApi()
                .getOneTeachVideo(teach_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<VideoLectureBean>(context, RxErrorHandler.getInstance(),show_loading,cancelable) {
                    @Override
                    public void onNext(VideoLectureBean videoLectureBean) {
                        super.onNext(videoLectureBean);
                        // The literal is on the left, so a null retcode takes the toast branch
                        // rather than throwing.
                        if ("2000".equals(videoLectureBean.getRetcode())) {
                            getView().getOneTeachVideoResult(videoLectureBean.getData());
                        }else{
                            ToastUtil.initToast(videoLectureBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}

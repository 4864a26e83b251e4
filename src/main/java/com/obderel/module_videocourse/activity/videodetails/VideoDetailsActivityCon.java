/*
 * Contract between the video details screen and its presenter. Presenter methods request video
 * info, add or delete a collection, fetch comments and post a comment, each taking two
 * loading-dialog flags; the View methods receive the matching results.
 */
package com.obderel.module_videocourse.activity.videodetails;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.videocourse.PopupNewVideoGroupCommentsListGsonBean;
import com.obderel.lib_common.bean.videocourse.VideoNewBean;

import java.util.List;

public interface VideoDetailsActivityCon {

    interface View extends BaseViewImp {

        void getVideoNewResult(VideoNewBean.DataBeanX videoNewBean);

        void addVideoCollectResult();

        void delVideoCollectResult();

        void getNewVideoCommentsResult(List<PopupNewVideoGroupCommentsListGsonBean.DataBean> list);

        void setNewVideoCommentsResult(SuccessBean successBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getVideoNew(String video_id, boolean isLoadingVisiable, boolean isLoadingOutSideTouch);

        public abstract void addVideoCollect(String video_id, boolean isLoadingVisiable, boolean isLoadingOutSideTouch);

        public abstract void delVideoCollect(String video_id, boolean isLoadingVisiable, boolean isLoadingOutSideTouch);

        public abstract void getNewVideoComments(String content_id_new,String comment_id_new,String teach_id, boolean isLoadingVisiable,boolean isLoadingOutSideTouch);

        /**
         * The activity passes an empty City, the typed text as Content, teach_id as User_id and
         * the video id as content_id_new.
         */
        public abstract void setNewVideoComments(String City, String Content, String User_id, String content_id_new,boolean isLoadingVisiable,boolean isLoadingOutSideTouch);

    }
}

/*
 * Pairs the home screen's view callbacks with the presenter requests that feed them. Each
 * presenter method fetches one list and hands it to the matching View method.
 */
package com.obderel.module_videocourse.activity.main;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.videocourse.IndexVideoBean;
import com.obderel.lib_common.bean.videocourse.VideoHotNewBean;

import java.util.List;

/**
 * @description: 首页
 */
public interface MainActivityCon {
    /**
     * Implemented by MainActivity, which receives the banner list and the recommended-video
     * wrapper through these methods.
     */
    interface View extends BaseViewImp {
        /**
         * 视频banner
         *
         * @param datas
         */
        void getVideoBannerResult(List<IndexVideoBean.DataBean> datas);

        /**
         * 首页精选视频
         */
        void getHotVideoResult(VideoHotNewBean.VideoHotNew vhn);

    }

    /**
     * MainActivityPre passes both boolean flags unchanged to its request callbacks.
     */
    abstract class Presenter extends BasePresenter<MainActivityCon.View> {

        /**
         * 视频banner
         *
         * @param isShowDialog
         * @param isShowFaildView
         */
        public abstract void getVideoBanner(boolean isShowDialog, boolean isShowFaildView);

        /**
         * 首页精选视频
         *
         * @param isShowDialog
         * @param isShowFaildView
         */
        public abstract void getHotVideo(boolean isShowDialog, boolean isShowFaildView);
    }
}

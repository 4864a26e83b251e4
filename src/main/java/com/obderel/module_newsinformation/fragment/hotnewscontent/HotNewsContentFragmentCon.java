/*
 * Contract between the hot news content screen and its presenter for one article. The presenter's
 * five requests fetch the detail, add or remove a like, and add or remove a collection. Each
 * success comes back through the matching View callback. The like and collection callbacks receive
 * the newsId that was passed to the request, so the view can tell which article a reply belongs
 * to.
 */
package com.obderel.module_newsinformation.fragment.hotnewscontent;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.newsinformation.NewsMessageBean;

public interface HotNewsContentFragmentCon {
    interface View extends BaseViewImp {

        //获取热门资讯内详情
        void getNewsResult(NewsMessageBean.DataBeanX newsBean);

        //文章点赞成功
        void addArticlePraiseResult(String newsId, CollectionPraiseBean newsDbBean);

        //文章取消点赞成功
        void delArticlePraiseResult(String newsId, CollectionPraiseBean newsBean);

        //资讯收藏成功
        void addNewsCollectResult(String newsId, CollectionPraiseBean newsDbBean);

        //资讯取消收藏
        void delNewsCollectResult(String newsId, CollectionPraiseBean newsBean);
    }

    /**
     * Extends BasePresenter typed on this View, so an implementation reaches the screen through
     * getView().
     */
    abstract class Presenter extends BasePresenter<HotNewsContentFragmentCon.View> {


        //获取热门资讯内详情
        public abstract void getNews(String seriesId, String positionId, boolean showLoading, boolean showError);

        //文章点赞
        public abstract void addArticlePraise(final String newsId, boolean showLoading, boolean showError);

        //文章取消点赞
        public abstract void delArticlePraise(final String newsId, boolean showLoading, boolean showError);


        //收藏资讯
        public abstract void addNewsCollect(final String newsId, boolean showLoading, boolean showError);

        //取消收藏
        public abstract void delNewsCollect(final String newsId, boolean showLoading, boolean showError);
    }
}

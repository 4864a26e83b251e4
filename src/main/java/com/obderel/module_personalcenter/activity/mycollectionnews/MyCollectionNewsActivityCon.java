/*
 * Contract for the collected-articles screen. The presenter offers one list fetch and four toggle
 * requests, each taking the article id as a string plus isLoading and isError flags. Each toggle's
 * view callback receives that same id back with the response, so the view can find the row to
 * patch.
 */
package com.obderel.module_personalcenter.activity.mycollectionnews;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.personalcenter.MyCollArticleBean;

import java.util.List;

public interface MyCollectionNewsActivityCon {

    public interface View extends BaseViewImp{
        /**
         * Receives the fetched article list; the view decides how to show an absent or empty
         * result.
         */
        void getNewsCollectResult(List<MyCollArticleBean.DataBean> data);
        /**
         * 点赞结果
         */
        void addArticlePraiseResult(String newsId,CollectionPraiseBean data);
        /**
         * 取消点赞结果
         */
        void delArticlePraiseResult(String newsId,CollectionPraiseBean data);

        /**
         * 收藏结果
         */
        void addNewsCollectResult(String newsId,CollectionPraiseBean data);
        /**
         * 取消收藏结果
         */
        void delNewsCollectResult(String newsId,CollectionPraiseBean data);

    }

    public abstract class Presenter extends BasePresenter<MyCollectionNewsActivityCon.View>{
        public abstract void getNewsCollect(boolean isLoading ,boolean isError);
        /**
         * The newsId given here is the one handed back to the matching view result callback.
         */
        public abstract void addArticlePraise(String newsId,boolean isLoading ,boolean isError);
        public abstract void delArticlePraise(String newsId,boolean isLoading ,boolean isError);
        public abstract void addNewsCollect(String newsId,boolean isLoading ,boolean isError);
        public abstract void delNewsCollect(String newsId,boolean isLoading ,boolean isError);
    }
}

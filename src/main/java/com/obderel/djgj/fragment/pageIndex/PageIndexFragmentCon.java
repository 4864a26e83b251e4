/*
 * Declares the contract between the home-page fragment's view and its presenter. The presenter has
 * one request method per data item: banner, news page, message count, key areas, and adding or
 * removing praise and collection. The view has a matching callback for each result. Most requests
 * take isShowLoading and cancelable flags for the network callback. Praise and collect calls carry
 * a news_id that comes back with the result, so the view knows which item the response is for.
 */
package com.obderel.djgj.fragment.pageIndex;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.app.IndexDataBean;
import com.obderel.lib_common.bean.app.KeyAreaBean;
import com.obderel.lib_common.bean.app.MessageNumBean;
import com.obderel.lib_common.bean.app.NewsItemBean;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;

import java.util.List;

/**
 * 描述：PageIndexFragment - 契约类
 */
public interface PageIndexFragmentCon {
    /**
     * Callbacks the presenter invokes when a request finishes. List callbacks receive only the
     * data part of the response, while the message-count and praise/collect callbacks receive the
     * whole bean.
     */
    interface View extends BaseViewImp{
        void getPageIndexBannerResult(List<IndexDataBean.DataBean> data);
        void getPageIndexNewsResult(List<NewsItemBean> listBean);

        void getMessageNumResult(MessageNumBean bean);

        void getKeyAreaListResult(List<KeyAreaBean.DataBean> data);

        void addArticlePraiseResult(String news_id, CollectionPraiseBean bean);
        void delArticlePraiseResult(String news_id, CollectionPraiseBean bean);

        void addNewsCollectResult(String news_id, CollectionPraiseBean bean);
        void delNewsCollectResult(String news_id, CollectionPraiseBean bean);

    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPageIndexBanner(boolean isShowLoading, boolean cancelable);//首页轮播图
        public abstract void getPageIndexNews(int page, boolean isShowLoading, boolean cancelable);//首页资讯列表

        public abstract void getMessageNum(String userTicket);//获取消息数目

        public abstract void getKeyAreaList(boolean isShowLoading, boolean cancelable);//获取重点领域

        public abstract void addArticlePraise(String news_id, boolean isShowLoading, boolean cancelable);
        public abstract void delArticlePraise(String news_id, boolean isShowLoading, boolean cancelable);

        public abstract void addNewsCollect(String news_id, boolean isShowLoading, boolean cancelable);
        public abstract void delNewsCollect(String news_id, boolean isShowLoading, boolean cancelable);

    }

}

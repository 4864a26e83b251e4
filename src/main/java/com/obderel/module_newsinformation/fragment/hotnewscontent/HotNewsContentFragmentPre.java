/*
 * Sends the hot news content requests to the common server API and hands each reply to the
 * attached view. Every method builds the same chain. It reads the user ticket from
 * SharesPreferencesConfig and calls the matching endpoint. It then wraps the call in
 * RetryWithDelay(3, 2), binds it to the view's lifecycle and applies RxUtils' scheduler
 * transformer. Last, it subscribes a RequestCallback built from the stored context and the
 * caller's showLoading and showError flags. A view must be attached before any call, since
 * getView() is read while the chain is built and again in onNext.
 */
package com.obderel.module_newsinformation.fragment.hotnewscontent;

import android.content.Context;

import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.newsinformation.NewsMessageBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class HotNewsContentFragmentPre extends HotNewsContentFragmentCon.Presenter {
    /**
     * Handed to every RequestCallback together with the loading and error flags.
     */
    private Context context;

    public HotNewsContentFragmentPre(Context context) {
        this.context = context;
    }


    /**
     * 热门资讯内容详情
     *
     * @param seriesId    系列Id
     * @param newsId      资讯Id
     * @param showLoading 是否显示加载框
     * @param showError   是否显示错误
     */
    @Override
    public void getNews(String seriesId, String newsId, boolean showLoading, boolean showError) {
        // The second id goes to the API as its third argument, after the ticket and seriesId; the
        // interface declares the same parameter as positionId.
        ServerUtils.getCommonApi().getNews(SharesPreferencesConfig.getUserBean().getUserTicket(), seriesId,newsId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<NewsMessageBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<NewsMessageBean>(context,
                        RxErrorHandler.getInstance(), showLoading, showError) {
                    @Override
                    public void onNext(NewsMessageBean newsBean) {
                        // The base onNext runs before any handling here, so RequestCallback's own
                        // processing of the reply is kept.
                        super.onNext(newsBean);
                        // Only a retcode equal to the string "2000" reaches the view. Any other
                        // code, or a null retcode, shows the server's msg as a toast, and the view
                        // gets no callback.
                        if ("2000".equals(newsBean.getRetcode())) {
                            getView().getNewsResult(newsBean.getData());
                        } else {
                            ToastUtil.initToast(newsBean.getMsg());
                        }
                    }

                    // Adds nothing to RequestCallback's error handling. Under retryWhen, an error
                    // reaches this subscriber only after the retry wrapper stops resubscribing.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 文章点赞
     *
     * @param newsId      资讯id
     * @param showLoading 正在加载
     * @param showError   显示错误
     */
    @Override
    public void addArticlePraise(final String newsId, boolean showLoading, boolean showError) {
        ServerUtils.getCommonApi().addArticlePraise(SharesPreferencesConfig.getUserBean().getUserTicket(), newsId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<CollectionPraiseBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,
                        RxErrorHandler.getInstance(), showLoading, showError) {
                    @Override
                    public void onNext(CollectionPraiseBean newsBean) {
                        super.onNext(newsBean);
                        // Unlike getNews, no retcode is checked here: whatever bean arrives is
                        // logged and passed on.
                        LogUtils.i("==addArticlePraise==" + newsBean.toString());
                        // newsId is final so the anonymous callback can capture it and echo it
                        // back to the view.
                        getView().addArticlePraiseResult(newsId, newsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 文章取消点赞
     *
     * @param newsId      资讯id
     * @param showLoading 正在加载
     * @param showError   显示错误信息
     */
    @Override
    public void delArticlePraise(final String newsId, boolean showLoading, boolean showError) {
        // Same chain as addArticlePraise against the remove-like endpoint; the reply goes to
        // delArticlePraiseResult with no retcode check.
        ServerUtils.getCommonApi().delArticlePraise(SharesPreferencesConfig.getUserBean().getUserTicket(), newsId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<CollectionPraiseBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,
                        RxErrorHandler.getInstance(), showLoading, showError) {
                    @Override
                    public void onNext(CollectionPraiseBean pariseBean) {
                        super.onNext(pariseBean);
                        LogUtils.i("==delArticlePraise==" + pariseBean.toString());
                        getView().delArticlePraiseResult(newsId, pariseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 资讯收藏
     *
     * @param newsId      资讯id
     * @param showLoading 显示进度条
     * @param showError   显示错误信息
     */
    @Override
    public void addNewsCollect(final String newsId, boolean showLoading, boolean showError) {
        // Same chain against the add-collection endpoint; the reply goes unchecked to
        // addNewsCollectResult along with the captured newsId.
        ServerUtils.getCommonApi().addNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), newsId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<CollectionPraiseBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,
                        RxErrorHandler.getInstance(), showLoading, showError) {
                    @Override
                    public void onNext(CollectionPraiseBean colllectionBean) {
                        super.onNext(colllectionBean);
                        LogUtils.i("==addNewsCollect==" + colllectionBean.toString());
                        getView().addNewsCollectResult(newsId, colllectionBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 资讯取消收藏
     *
     * @param newsId      资讯id
     * @param showLoading 显示加载
     * @param showError   显示错误信息
     */
    @Override
    public void delNewsCollect(final String newsId, boolean showLoading, boolean showError) {
        // Same chain against the remove-collection endpoint; the reply goes unchecked to
        // delNewsCollectResult along with the captured newsId.
        ServerUtils.getCommonApi().delNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), newsId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<CollectionPraiseBean>bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,
                        RxErrorHandler.getInstance(), showLoading, showError) {
                    @Override
                    public void onNext(CollectionPraiseBean colllectionBean) {
                        super.onNext(colllectionBean);
                        LogUtils.i("==delNewsCollect==" + colllectionBean.toString());
                        getView().delNewsCollectResult(newsId, colllectionBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}

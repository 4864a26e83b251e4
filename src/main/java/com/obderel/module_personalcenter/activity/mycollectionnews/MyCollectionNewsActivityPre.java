/*
 * Presenter for the collected-news screen. It loads the user's collected articles and adds or
 * removes a praise or a collection on one article. Each method builds the same Rx chain: an API
 * call carrying the user ticket, a retry step through RetryWithDelay, the two RxUtils
 * transformers, and a RequestCallback built with the caller's loading flags. Results reach the
 * screen through getView(). Only the list load checks the return code; the four praise and collect
 * calls hand the response bean to the view unchecked.
 */
package com.obderel.module_personalcenter.activity.mycollectionnews;

import android.content.Context;

import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.bean.personalcenter.MyCollArticleBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MyCollectionNewsActivityPre extends MyCollectionNewsActivityCon.Presenter {
    /**
     * Only used to build each RequestCallback, so it must stay valid for as long as a request can
     * still answer.
     */
    private Context context;

    public MyCollectionNewsActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getNewsCollect(boolean loading, boolean cancelLoading) {
        // The ticket is read from SharesPreferencesConfig on every call, so a request always uses
        // the user stored at that moment.
        ServerUtils.getCommonApi().getNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MyCollArticleBean>(context, RxErrorHandler.getInstance(), loading, cancelLoading) {
                    @Override
                    public void onNext(MyCollArticleBean bean) {
                        // The base callback's onNext runs first; the screen-specific handling
                        // follows it.
                        super.onNext(bean);
                        // Writing the literal first means a null retcode falls to the else branch
                        // instead of throwing.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getNewsCollectResult(bean.getData());
                        } else {
                            // Any other code only shows the server message. The view gets no
                            // callback, so it keeps whatever list it already shows.
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to RequestCallback and its RxErrorHandler, so the view
                        // gets no result call on failure.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void addArticlePraise(String news_id, boolean loading, boolean cancelLoading) {
        // news_id is captured by the anonymous callback, so the view learns which article each
        // response belongs to even when several requests overlap.
        ServerUtils.getCommonApi().addArticlePraise(SharesPreferencesConfig.getUserBean().getUserTicket(), news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context, RxErrorHandler.getInstance(), loading, cancelLoading) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==addArticlePraise==" + bean.toString());
                        // The bean goes to the view whatever its retcode, so the view decides
                        // whether the praise succeeded.
                        getView().addArticlePraiseResult(news_id, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void delArticlePraise(String news_id, boolean loading, boolean cancelLoading) {
        ServerUtils.getCommonApi().delArticlePraise(SharesPreferencesConfig.getUserBean().getUserTicket(), news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context, RxErrorHandler.getInstance(), loading, cancelLoading) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==delArticlePraise==" + bean.toString());
                        // As with adding a praise, the article id and the raw bean are passed back
                        // and the view reads the outcome.
                        getView().delArticlePraiseResult(news_id, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void addNewsCollect(String news_id, boolean loading, boolean cancelLoading) {
        ServerUtils.getCommonApi().addNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context, RxErrorHandler.getInstance(), loading, cancelLoading) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==addNewsCollect==" + bean.toString());
                        // The bean goes to the view without a retcode check, unlike the list load
                        // above.
                        getView().addNewsCollectResult(news_id, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void delNewsCollect(String news_id, boolean loading, boolean cancelLoading) {
        ServerUtils.getCommonApi().delNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context, RxErrorHandler.getInstance(), loading, cancelLoading) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==delNewsCollect==" + bean.toString());
                        // The response and the id are forwarded unchanged, so the view must tell
                        // success from a server-side refusal.
                        getView().delNewsCollectResult(news_id, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

/*
 * Implements the home-page presenter by turning each request method into one common-API call,
 * always built as the same chain. Errors go to retryWhen with RetryWithDelay, then the chain is
 * bound to the view's lifecycle and given the shared scheduler transformer. It is then subscribed
 * with a RequestCallback built from the stored context and the shared RxErrorHandler. Each onNext
 * first runs the base callback, then hands the result to the matching view method. Banner, news
 * and key-area data reach the view only when the retcode is "2000"; otherwise the server message
 * is toasted. Message-count and praise/collect beans are passed on without that check.
 */
package com.obderel.djgj.fragment.pageIndex;

import android.content.Context;

import com.obderel.lib_common.bean.app.IndexDataBean;
import com.obderel.lib_common.bean.app.KeyAreaBean;
import com.obderel.lib_common.bean.app.MessageNumBean;
import com.obderel.lib_common.bean.app.PageIndexNewsBean;
import com.obderel.lib_common.bean.common.CollectionPraiseBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

/**
 * 描述：PageIndexFragment - 控制器
 */
public class PageIndexFragmentPre extends PageIndexFragmentCon.Presenter{

    /**
     * Passed into every RequestCallback created here, together with the shared RxErrorHandler
     * instance.
     */
    private Context context;

    public PageIndexFragmentPre(Context context) {
        this.context = context;
    }

    /**
     * Loads the banner list. retryWhen sits before the lifecycle and scheduler steps, so a failed
     * call is resubscribed at the API source, and an error reaches onError only if RetryWithDelay
     * passes it on instead of retrying.
     */
    @Override
    public void getPageIndexBanner(boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getPageIndexBanner()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<IndexDataBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(IndexDataBean bean) {
                        // The base onNext runs before the retcode is inspected, so whatever it
                        // does for each response also happens for a non-"2000" retcode.
                        super.onNext(bean);
                        // The constant is on the left of equals, so a null retcode goes to the
                        // toast branch instead of throwing.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getPageIndexBannerResult(bean.getData());
                        }else{
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to the base callback built with RxErrorHandler; no view
                        // method is called on failure.
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches one news page for the caller's page number. Unlike getMessageNum, the user ticket is
     * read from SharesPreferencesConfig at call time rather than passed in.
     */
    @Override
    public void getPageIndexNews(int page, boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getPageIndexNews(SharesPreferencesConfig.getUserBean().getUserTicket(),page)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<PageIndexNewsBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(PageIndexNewsBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // The view receives only this page's items; nothing here accumulates
                            // earlier pages.
                            getView().getPageIndexNewsResult(bean.getData());
                        }else{
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses the two-argument RequestCallback constructor, so no loading flags are given, and takes
     * the ticket from the caller.
     */
    @Override
    public void getMessageNum(String userTicket) {
        ServerUtils.getCommonApi().getMessageNum(userTicket)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MessageNumBean>(context,RxErrorHandler.getInstance()) {
                    @Override
                    public void onNext(MessageNumBean bean) {
                        super.onNext(bean);
                        // Forwards the whole bean without a retcode check, leaving any retcode
                        // handling to the view.
                        getView().getMessageNumResult(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Loads the key-area list with the same retry, lifecycle and retcode handling as the banner
     * request.
     */
    @Override
    public void getKeyAreaList(boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().getKeyAreaList()
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<KeyAreaBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(KeyAreaBean bean) {
                        super.onNext(bean);
                        // The whole response is logged before the retcode check, so failed
                        // responses are logged too.
                        LogUtils.i("==getKeyAreaList=="+bean.toString());
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getKeyAreaListResult(bean.getData());
                        }else{
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Adds a praise for news_id under the stored user ticket. The anonymous callback captures
     * news_id and returns it with the result, so responses for different items can be told apart.
     */
    @Override
    public void addArticlePraise(String news_id, boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().addArticlePraise(SharesPreferencesConfig.getUserBean().getUserTicket(),news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==addArticlePraise=="+bean.toString());
                        // No retcode check here; the view gets the raw bean, retcode included, and
                        // deciding whether the praise succeeded is left to it.
                        getView().addArticlePraiseResult(news_id,bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Counterpart of addArticlePraise that calls delArticlePraise, with the same chain, the same
     * news_id echo and the same unchecked bean.
     */
    @Override
    public void delArticlePraise(String news_id, boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().delArticlePraise(SharesPreferencesConfig.getUserBean().getUserTicket(),news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==delArticlePraise=="+bean.toString());
                        getView().delArticlePraiseResult(news_id,bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Collects news_id for the stored user ticket, sharing the chain and result handling of the
     * praise methods.
     */
    @Override
    public void addNewsCollect(String news_id, boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().addNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket(),news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==addNewsCollect=="+bean.toString());
                        getView().addNewsCollectResult(news_id,bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Removes the collection of news_id; counterpart of addNewsCollect.
     */
    @Override
    public void delNewsCollect(String news_id, boolean isShowLoading, boolean cancelable) {
        ServerUtils.getCommonApi().delNewsCollect(SharesPreferencesConfig.getUserBean().getUserTicket(),news_id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<CollectionPraiseBean>(context,RxErrorHandler.getInstance(),isShowLoading,cancelable) {
                    @Override
                    public void onNext(CollectionPraiseBean bean) {
                        super.onNext(bean);
                        LogUtils.i("==delNewsCollect=="+bean.toString());
                        getView().delNewsCollectResult(news_id,bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



}

/*
 * Runs the search screen's three server calls: the full search, loading the tag lists and clearing
 * them. Each call sends the stored user ticket, retries through RetryWithDelay, is bound to the
 * view's lifecycle, applies the shared scheduler transformer and subscribes with a RequestCallback
 * that receives the progress flags. The two query calls pass data to the view only when the return
 * code is "2000" and otherwise show the server message. Clearing hands the whole bean to the view,
 * which checks the code itself.
 */
package com.obderel.djgj.activity.searchmain;

import android.content.Context;
import android.text.TextUtils;

import com.obderel.lib_common.bean.app.SearchAllBean;
import com.obderel.lib_common.bean.app.SearchHistoryBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class SearchMainActivityPre extends SearchMainActivityCon.Presenter {

    /**
     * Context handed to every RequestCallback created here.
     */
    private Context context;

    public SearchMainActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getSearchAll(String key, String page, boolean showProgress, boolean cancelable) {
        // An empty or null key sends no request and instead shows the prompt 请输入搜索关键字 (please
        // enter a search keyword).
        if(!TextUtils.isEmpty(key)) {
            ServerUtils.getCommonApi().getSearchAll(
                    SharesPreferencesConfig.getUserBean().getUserTicket(),
                    key, page)
                    .retryWhen(new RetryWithDelay(3, 2))
                    .compose(RxUtils.<SearchAllBean>bindToLifecycle(getView()))
                    .compose(RxUtils.<SearchAllBean>getSchedulerTransformer())
                    .subscribe(new RequestCallback<SearchAllBean>(context, RxErrorHandler.getInstance(), showProgress, cancelable) {
                        @Override
                        public void onNext(SearchAllBean searchAllBeanSearchAllBean) {
                            // The base callback handles each response before the return code is
                            // checked.
                            super.onNext(searchAllBeanSearchAllBean);
                            // Only retcode "2000" passes the data to the view; any other code
                            // shows the server's msg, and the view is left unchanged.
                            if ("2000".equals(searchAllBeanSearchAllBean.getRetcode())) {
                                getView().getSearchAllResult(searchAllBeanSearchAllBean.getData());
                            } else {
                                ToastUtil.initToast(searchAllBeanSearchAllBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only passed to the base callback, which was built with
                            // RxErrorHandler, and the view receives no callback.
                            super.onError(e);
                        }
                    });
        }else {
            ToastUtil.initToast("请输入搜索关键字");
        }
    }

    @Override
    public void getSearchHistory(boolean showProgress, boolean cancelable) {
        // Only the user ticket is sent; on success the data part of the response goes to
        // getSearchHistoryResult.
        ServerUtils.getCommonApi().getSearchHistory(
                SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<SearchHistoryBean>bindToLifecycle(getView()))
                .compose(RxUtils.<SearchHistoryBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<SearchHistoryBean>(context, RxErrorHandler.getInstance(), showProgress, cancelable) {
                    @Override
                    public void onNext(SearchHistoryBean searchHistoryBean) {
                        super.onNext(searchHistoryBean);
                        if ("2000".equals(searchHistoryBean.getRetcode())) {
                            getView().getSearchHistoryResult(searchHistoryBean.getData());
                        } else {
                            ToastUtil.initToast(searchHistoryBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void clearSearchHistory(boolean showProgress, boolean cancelable) {
        ServerUtils.getCommonApi().clearSearchHistory(
                SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.<SuccessBean>bindToLifecycle(getView()))
                .compose(RxUtils.<SuccessBean>getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), showProgress, cancelable) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        // No code check is made here: the whole bean goes to the view, which
                        // decides between reloading the tags and showing the message.
                        getView().clearSearchHistoryResult(successBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}

/*
 * Defines the contract between the search screen and its presenter: presenter methods start
 * requests and take flags for showing progress and for whether the request can be cancelled, while
 * view methods receive each request's result.
 */
package com.obderel.djgj.activity.searchmain;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.app.SearchAllBean;
import com.obderel.lib_common.bean.app.SearchHistoryBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;

public interface SearchMainActivityCon {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSearchAll(String key, String page, boolean showProgress, boolean cancelable);

        public abstract void getSearchHistory(boolean showProgress, boolean cancelable);

        public abstract void clearSearchHistory(boolean showProgress, boolean cancelable);
    }

    interface View extends BaseViewImp {
        void getSearchAllResult(SearchAllBean.SearchAll searchAll);

        void getSearchHistoryResult(SearchHistoryBean.DataBean successBean);

        void clearSearchHistoryResult(SuccessBean successBean);
    }
}

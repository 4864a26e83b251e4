/*
 * Contract pairing the news screen's view callback with its presenter: getPageIndexNews fetches a
 * page and reports back through View.getPageIndexNewsResult.
 */
package com.obderel.djgj.mainactivity;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.app.NewsItemBean;

import java.util.List;

public interface MainActivityCon {


    interface View extends BaseViewImp{
        /**
         * Called only on a successful response; the list may be null or empty.
         */
        void getPageIndexNewsResult(List<NewsItemBean> dataBeans);
    }

    abstract class Presenter extends BasePresenter<MainActivityCon.View> {
        /**
         * 获取首页新闻接口，多参是否显示Dialog对话框，是否可用cancel
         * @param postion
         * @param isShowDialog
         * @param isCancel
         */
        public abstract void getPageIndexNews(int postion, boolean isShowDialog, boolean isCancel);
    }
}

/*
 * Contract for the my-publish screen: the presenter fetches a page by its number as a string, and
 * the view receives that page's rows.
 */
package com.obderel.module_supplydemand.activity.mypublish;

import com.obderel.lib_common.base.BasePresenter;
import com.obderel.lib_common.base.BaseViewImp;
import com.obderel.lib_common.bean.supply.MyPublishSupplyListBean;

import java.util.List;

public interface MyPublishActivityCon {
	interface View extends BaseViewImp {
		void getUserSupplyCommentListResult(List<MyPublishSupplyListBean.DataBean> list);
	}
	abstract class Presenter extends BasePresenter<View> {
		/**
		 * The two flags are passed on as showLoading and showError.
		 */
		public abstract void getUserSupplyCommentList(String currentPage, boolean b, boolean b1);
	}
}

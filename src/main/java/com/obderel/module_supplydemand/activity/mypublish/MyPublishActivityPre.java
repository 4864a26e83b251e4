/*
 * Fetches one page of the user's published supply posts and hands the rows to the view. The
 * request carries the stored user ticket and the page number, is retried through RetryWithDelay,
 * is bound to the view's lifecycle and runs on the schedulers RxUtils supplies; RequestCallback
 * receives the loading and error display flags.
 */
package com.obderel.module_supplydemand.activity.mypublish;

import android.content.Context;

import com.obderel.lib_common.bean.supply.MyPublishSupplyListBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class MyPublishActivityPre extends MyPublishActivityCon.Presenter {

	private Context context;

	public MyPublishActivityPre(Context context) {
		this.context = context;
	}

	@Override
	public void getUserSupplyCommentList(String currentPage, boolean showLoading, boolean showError) {
		// SharesPreferencesConfig.getUserBean() is dereferenced directly, so a user bean must
		// already be stored before this runs.
		ServerUtils.getSupplyApi().getUserSupplyCommentList(SharesPreferencesConfig.getUserBean().getUserTicket(), currentPage).
				retryWhen(new RetryWithDelay(3, 2)).
				compose(RxUtils.<MyPublishSupplyListBean>bindToLifecycle(getView())).
				compose(RxUtils.getSchedulerTransformer()).
				subscribe(new RequestCallback<MyPublishSupplyListBean>(context, RxErrorHandler.getInstance(), showLoading, showError) {
					@Override
					public void onNext(MyPublishSupplyListBean bean) {
						super.onNext(bean);
						// Only a retcode of "2000" reaches the view; any other code shows the
						// server message as a toast and makes no view callback, so the activity's
						// page and loadingMore stay as they were.
						if ("2000".equals(bean.getRetcode())) {
							getView().getUserSupplyCommentListResult(bean.getData());
						} else {
							ToastUtil.initToast(bean.getMsg());
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);

					}
				});
	}
}

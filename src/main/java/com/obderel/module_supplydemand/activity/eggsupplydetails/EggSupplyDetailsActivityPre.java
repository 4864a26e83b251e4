/*
 * Sends the egg details screen's three requests and passes successful replies to the view. Each
 * method builds a ServerUtils supply-API call with the user ticket read at call time and retries
 * it with RetryWithDelay(3, 2). It composes RxUtils' lifecycle and scheduler transformers and
 * subscribes a RequestCallback holding the context, the shared RxErrorHandler and both dialog
 * flags. All three replies are filtered on a retcode of "2000"; anything else shows the server's
 * msg as a toast and leaves the view untouched.
 */
package com.obderel.module_supplydemand.activity.eggsupplydetails;

import android.content.Context;

import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class EggSupplyDetailsActivityPre extends EggSupplyDetailsActivityCon.Presenter {

    /**
     * Used only to build each RequestCallback.
     */
    private Context mContext;

    public EggSupplyDetailsActivityPre(Context context) {
        this.mContext = context;
    }

    @Override
    public void getSupplyCommentDetail(String id, boolean showIndeterminate, boolean showCancel) {
        // Same request as the chicken publish presenter's detail call: the ticket, the id, and the
        // lat and lon held by BDLocationInfo when the call is built.
        ServerUtils.getSupplyApi()
                .getSupplyCommentDetail(SharesPreferencesConfig.getUserBean().getUserTicket(), id, BDLocationInfo
                        .getBdLocationInfoBean().getLat(), BDLocationInfo.getBdLocationInfoBean().getLon())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SupplyCommentDetailBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(SupplyCommentDetailBean supplyCommentDetailBean) {
                        super.onNext(supplyCommentDetailBean);
                        if ("2000".equals(supplyCommentDetailBean.getRetcode())) {
                            // Only the data part is passed on; the view then stores it and redraws
                            // all its fields.
                            getView().getSupplyCommentDetailResult(supplyCommentDetailBean.getData());
                        } else {
                            ToastUtil.initToast(supplyCommentDetailBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void addSupplyCollec(String id, boolean showIndeterminate, boolean showCancel) {
        ServerUtils.getSupplyApi()
                .addSupplyCollec(SharesPreferencesConfig.getUserBean().getUserTicket(), id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        if ("2000".equals(successBean.getRetcode())) {
                            // The view callback carries no data, so the view sets its own
                            // favourite flag and icon on this signal.
                            getView().addSupplyCollecResult();
                        } else {
                            ToastUtil.initToast(successBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void delSupplyCollect(String id, boolean showIndeterminate, boolean showCancel) {
        ServerUtils.getSupplyApi()
                .delSupplyCollect(SharesPreferencesConfig.getUserBean().getUserTicket(), id)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        if ("2000".equals(successBean.getRetcode())) {
                            getView().delSupplyCollectResult();
                        } else {
                            // A failed delete leaves the view showing the favourite state it
                            // already had, so the next tap tries the delete again.
                            ToastUtil.initToast(successBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


}

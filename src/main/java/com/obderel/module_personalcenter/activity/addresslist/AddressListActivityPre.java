/*
 * Sends the list, set-default and delete requests for the address list screen, each with the user
 * ticket from SharesPreferencesConfig. All three use one pipeline: RetryWithDelay(3, 2), lifecycle
 * binding to the view, RxUtils' scheduler transformer, then a RequestCallback built with the
 * context and loading flags. A reply with retcode "2000" calls the matching view method. Any other
 * reply toasts the server's msg and gives no view callback, so the screen keeps its current list.
 * Errors are only passed to RequestCallback's onError.
 */
package com.obderel.module_personalcenter.activity.addresslist;

import android.content.Context;

import com.obderel.lib_common.bean.common.MallAddressListBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class AddressListActivityPre extends AddressListActivityCon.Presenter {
    /**
     * The activity passes itself here, and every RequestCallback receives it.
     */
    private Context context;

    public AddressListActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void getAddressList(boolean needShowLoading, boolean dialogCanCancel) {
        // The ticket is read on each call, so the user stored at that moment is used.
        ServerUtils.getCommonApi()
                .getAddressList(SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MallAddressListBean>(context, RxErrorHandler.getInstance(), needShowLoading, dialogCanCancel) {
                    @Override
                    public void onNext(MallAddressListBean mallAddressListBean) {
                        super.onNext(mallAddressListBean);
                        if ("2000".equals(mallAddressListBean.getRetcode())) {
                            // getData() is passed on unchanged, and the activity treats null as
                            // having no addresses and opens the add screen.
                            getView().getAddressListResult(mallAddressListBean.getData());
                        } else {
                            // The view is not called here, so a refused request leaves its list
                            // and loading state as they were.
                            ToastUtil.initToast(mallAddressListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void setDefaultAddress(String addressID, String status, boolean needShowLoading, boolean dialogCanCancel) {
        ServerUtils.getCommonApi()
                .setDefaultAddress(SharesPreferencesConfig.getUserBean().getUserTicket(), addressID, status)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), needShowLoading, dialogCanCancel) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        if ("2000".equals(successBean.getRetcode())) {
                            // The view responds by clearing its list and requesting a fresh one.
                            getView().setDefaultAddressResult();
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
    public void delAddress(String addressID, boolean needShowLoading, boolean dialogCanCancel) {
        ServerUtils.getCommonApi()
                .delAddress(SharesPreferencesConfig.getUserBean().getUserTicket(), addressID)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), needShowLoading, dialogCanCancel) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        if ("2000".equals(successBean.getRetcode())) {
                            // On success the view clears its list and reloads it.
                            getView().delAddressResult();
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
}

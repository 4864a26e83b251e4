/*
 * Presenter that sends the two address requests through ServerUtils' common API with the stored
 * user ticket and reports success back to the view. Each request is retried through
 * RetryWithDelay, bound to the view's lifecycle by RxUtils and moved onto RxUtils' schedulers
 * before a RequestCallback subscribes. A retcode of "2000" counts as success. Any other code shows
 * the server's msg as a toast and calls nothing on the view.
 */
package com.obderel.module_personalcenter.activity.chooseshippingaddress;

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

public class ChooseShippingAddressActivityPre  extends ChooseShippingAddressActivityCon.Presenter {

    private Context context;

    public  ChooseShippingAddressActivityPre(Context context){
        this.context = context;
    }

    @Override
    public void getAddressList(boolean isShow, boolean cancelable) {
        // The ticket is read from the stored user bean each time a request is built.
        ServerUtils.getCommonApi().getAddressList(
                SharesPreferencesConfig.getUserBean().getUserTicket())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<MallAddressListBean>(context, RxErrorHandler.getInstance(), isShow, cancelable) {
                    @Override
                    public void onNext(MallAddressListBean bean) {
                        super.onNext(bean);
                        // Only "2000" delivers data to the view; the list may still be null, which
                        // the view treats as no addresses.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getAddressListResult(bean.getData());
                        }else{
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors go to RequestCallback and RxErrorHandler only, and the view gets
                        // no callback.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void setDefaultAddress(String id, String status, boolean isShow, boolean cancelable) {
        // The status is sent as given; the view passes "1" to make an address the default.
        ServerUtils.getCommonApi().setDefaultAddress(
                SharesPreferencesConfig.getUserBean().getUserTicket(),
                id,
                status)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), isShow, cancelable) {
                    @Override
                    public void onNext(SuccessBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            // Success carries no data, so the view reloads the list itself.
                            getView().setDefaultAddressResult();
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

}

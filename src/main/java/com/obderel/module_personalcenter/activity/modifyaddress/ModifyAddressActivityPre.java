/*
 * Saves an edited address for the address editing screen, sending the stored user ticket with the
 * name, phone, area, street address and address id, and tells the view when the save succeeds.
 */
package com.obderel.module_personalcenter.activity.modifyaddress;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class ModifyAddressActivityPre extends ModifyAddressActivityCon.Presenter {
    private Context context;

    public ModifyAddressActivityPre(Context context) {
        this.context = context;
    }


    @Override
    public void editAddress(String name,String phone,String province,String city,String county,String address,String addressId, boolean isShow, boolean isCancelable) {
        // The request is retried through RetryWithDelay(3, 2), tied to the view's lifecycle by
        // RxUtils.bindToLifecycle and run on the schedulers from getSchedulerTransformer before
        // RequestCallback subscribes with the display flags.
        ServerUtils.getCommonApi().editAddress(SharesPreferencesConfig.getUserBean().getUserTicket(),name, phone, province, city, county, address, addressId)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), isShow, isCancelable) {
                    @Override
                    public void onNext(SuccessBean dataBeans) {
                        // The base callback's onNext runs first, before the result is checked.
                        super.onNext(dataBeans);
                        // Only retcode "2000" counts as success; with equals called on the
                        // literal, a null retcode goes to the else branch instead of throwing. Any
                        // other code shows the server message as a toast and leaves the screen
                        // open.
                        if ("2000".equals(dataBeans.getRetcode())) {
                            getView().editAddressResult();
                        } else {
                            ToastUtil.initToast(dataBeans.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

}

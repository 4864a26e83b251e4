/*
 * Sends one edit-address request to the common API with the stored user ticket and the given
 * fields, and reports the outcome to the view. The request is retried through RetryWithDelay(3,
 * 2), bound to the view's lifecycle and given RxUtils' scheduler transformer before subscribing. A
 * reply whose retcode is "2000" calls editAddressResult. Any other reply shows its msg as a toast
 * and gives the view no callback. Errors are passed to RequestCallback's own onError.
 */
package com.obderel.module_personalcenter.activity.addaddress;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class AddAddressActivityPre extends AddAddressActivityCon.Presenter {
    /**
     * The activity passes itself here, and each RequestCallback receives it along with the loading
     * flags.
     */
    private Context context;


    public AddAddressActivityPre(Context context) {
        this.context = context;
    }

    @Override
    public void editAddress(String name, String phone, String province, String city,
                            String county, String addr, String addressID, boolean needShowLoading, boolean dialogCanCancel) {
        // The user ticket is read each time a request is made, so SharesPreferencesConfig must
        // hold a user bean at that moment.
        ServerUtils.getCommonApi()
                .editAddress(SharesPreferencesConfig.getUserBean().getUserTicket(), name, phone, province, city, county,
                        addr, addressID)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(context, RxErrorHandler.getInstance(), needShowLoading, dialogCanCancel) {

                    @Override
                    public void onNext(SuccessBean successBean) {
                        // The parent handling runs before the retcode check on every reply.
                        super.onNext(successBean);
                        if ("2000".equals(successBean.getRetcode())) {
                            getView().editAddressResult();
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

/*
 * Sends the chicken-supply screen's four requests to the server and routes each reply to the view.
 * Every method builds an Rx chain from ServerUtils, retries it with RetryWithDelay(3, 2), and
 * composes RxUtils' lifecycle binding for the view and its scheduler transformer. It then
 * subscribes a RequestCallback built from the stored context, the shared RxErrorHandler and the
 * two dialog flags. Requests made for the user read the ticket from SharesPreferencesConfig at
 * call time. Detail and image replies are filtered on a retcode of "2000", and any other retcode
 * is shown as a toast; location and publish replies are passed on without that check.
 */
package com.obderel.module_supplydemand.activity.chickensupplypublish;

import android.content.Context;

import com.obderel.lib_common.baidu.BDLocationInfo;
import com.obderel.lib_common.bean.common.StringBean;
import com.obderel.lib_common.bean.pricemarket.SuccessBean;
import com.obderel.lib_common.bean.supply.GetLatLngBean;
import com.obderel.lib_common.bean.supply.SupplyCommentDetailBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class ChickenSupplyPublishActivityPre extends ChickenSupplyPublishActivityCon.Presenter {

    /**
     * Context passed to every RequestCallback; nothing else in the presenter reads it.
     */
    private Context mContext;

    public ChickenSupplyPublishActivityPre(Context context) {
        this.mContext = context;
    }


    @Override
    public void getLatLng(String address, boolean showIndeterminate, boolean showCancel) {
        ServerUtils.getSupplyApi()
                .getLatLng(address)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<GetLatLngBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(GetLatLngBean getLatLngBean) {
                        super.onNext(getLatLngBean);
                        // getData() is passed as is, with no retcode check, so the view receives
                        // whatever data the reply carries.
                        getView().getLatLngResult(getLatLngBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void addSupplyCommentChicken(String title, String publishType, String contact, String phone, String
            address, String lat, String lon, String min_chickHouse, String return_egg, String pro_date, String
                                                cycle_week, String production_day, String age_week, String price,
                                        String stock, String pics, String other_requirement, String videos, boolean
                                                showIndeterminate, boolean showCancel) {
        // The user ticket comes first, then the title, then a fixed "1" that callers cannot
        // change, then publishType and the remaining fields in the order the parameters are
        // declared. Reordering here would shift values into other positions of the API call.
        ServerUtils.getSupplyApi()
                .addSupplyCommentChicken(SharesPreferencesConfig.getUserBean().getUserTicket(), title, "1",
                        publishType,
                        contact, phone,
                        address, lat,
                        lon, min_chickHouse, return_egg,
                        pro_date, cycle_week,
                        production_day, age_week, price,
                        stock, pics,
                        other_requirement, videos)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SuccessBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(SuccessBean successBean) {
                        super.onNext(successBean);
                        // As in getLatLng, the reply is forwarded without a retcode check, so the
                        // view decides whether the publish succeeded.
                        getView().addSupplyCommentChickenResult(successBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getSupplyCommentDetail(String id, boolean showIndeterminate, boolean showCancel) {
        // Besides the ticket and id, the lat and lon currently held by BDLocationInfo are sent,
        // read from getBdLocationInfoBean() at the moment the request is built.
        ServerUtils.getSupplyApi()
                .getSupplyCommentDetail(SharesPreferencesConfig.getUserBean().getUserTicket(), id, BDLocationInfo
                        .getBdLocationInfoBean().getLat(), BDLocationInfo.getBdLocationInfoBean().getLon())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<SupplyCommentDetailBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(SupplyCommentDetailBean bean) {
                        super.onNext(bean);
                        // Only a retcode equal to "2000" reaches the view. Any other reply shows
                        // the server's msg as a toast, and the view gets no callback, so it keeps
                        // its previous state.
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getSupplyCommentDetailResult(bean.getData());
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

    @Override
    public void getImg(String file, final String uri, boolean showIndeterminate, boolean showCancel) {
        ServerUtils.getCommonApi()
                .getImg(SharesPreferencesConfig.getUserBean().getUserTicket(), file)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<StringBean>(
                        mContext, RxErrorHandler.getInstance(), showIndeterminate, showCancel) {
                    @Override
                    public void onNext(StringBean bean) {
                        super.onNext(bean);
                        if ("2000".equals(bean.getRetcode())) {
                            getView().getImgResult(bean.getData(), uri);
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, any error that reaches this subscriber
                        // also shows a fixed toast asking the user to upload again.
                        ToastUtil.initToast("上传超时，请重新上传");
                    }
                });
    }


}

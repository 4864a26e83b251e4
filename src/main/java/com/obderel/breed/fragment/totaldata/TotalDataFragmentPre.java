/*
 * Implements the total-data presenter by issuing one breed API request per method and routing the
 * outcome back to the view. Every request follows the same chain: build the call, retry through
 * RetryWithDelay, bind to the view via RxUtils, apply the scheduler transformer, then subscribe
 * with a RequestCallback configured by showDialog and showError. When a response's code is the
 * string "200", its data goes to the view's matching result method. Any other code shows the
 * server message as a toast. Four requests are keyed on the current date and two on a time
 * supplied by the caller.
 */
package com.obderel.breed.fragment.totaldata;

import android.content.Context;

import com.obderel.lib_common.bean.breed.AbnormalIndexBean;
import com.obderel.lib_common.bean.breed.ColumnDistributionBean;
import com.obderel.lib_common.bean.breed.DayFormDetailListBean;
import com.obderel.lib_common.bean.breed.DaybillListBean;
import com.obderel.lib_common.bean.breed.FarmBatchSelectBean;
import com.obderel.lib_common.bean.breed.TotalNumBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.DataUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;

import java.util.Date;

public class TotalDataFragmentPre extends TotalDataFragmentCon.Presenter {

    /**
     * Stored from the constructor and given to every RequestCallback.
     */
    private Context context;

    public TotalDataFragmentPre(Context context) {
        this.context = context;
    }


    @Override
    public void getTotalNum(boolean showDialog, boolean showError) {
        // The date is formatted with DataUtil's "common" pattern at call time. retryWhen sits
        // directly on the API Observable, so a resubscription repeats only the request, upstream
        // of both compose steps.
        ServerUtils.getBreedApi().getTotalNum(DataUtil.getDate(new Date(), "common"))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<TotalNumBean>(context, RxErrorHandler.getInstance(), showDialog, showError) {
                    @Override
                    public void onNext(TotalNumBean totalNumBean) {
                        // RequestCallback's onNext runs before the code check, so its handling
                        // applies to success and failure responses alike.
                        super.onNext(totalNumBean);
                        // Comparing against the literal avoids a NullPointerException when the
                        // code is null. A null or non-"200" code falls to the toast.
                        if ("200".equals(totalNumBean.getCode())) {
                            getView().getTotalNumResult(totalNumBean.getData());
                        } else {
                            ToastUtil.initToast(totalNumBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to RequestCallback with the
                        // RxErrorHandler instance. The view gets no result callback on failure.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getColumnDistribution(boolean showDialog, boolean showError) {
        // Same chain as getTotalNum, keyed on the current date.
        ServerUtils.getBreedApi().getColumnDistribution(DataUtil.getDate(new Date(), "common"))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<ColumnDistributionBean>(context, RxErrorHandler.getInstance(), showDialog, showError) {
                    @Override
                    public void onNext(ColumnDistributionBean columnDistributionBean) {
                        super.onNext(columnDistributionBean);
                        if ("200".equals(columnDistributionBean.getCode())) {
                            getView().getColumnDistributionResult(columnDistributionBean.getData());
                        } else {
                            ToastUtil.initToast(columnDistributionBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getAbnormalIndex(boolean showDialog, boolean showError) {
        // Same chain as getTotalNum, keyed on the current date.
        ServerUtils.getBreedApi().getAbnormalIndex(DataUtil.getDate(new Date(), "common"))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<AbnormalIndexBean>(context, RxErrorHandler.getInstance(), showDialog, showError) {
                    @Override
                    public void onNext(AbnormalIndexBean abnormalIndexBean) {
                        super.onNext(abnormalIndexBean);
                        if ("200".equals(abnormalIndexBean.getCode())) {
                            getView().getAbnormalIndexResult(abnormalIndexBean.getData());
                        } else {
                            ToastUtil.initToast(abnormalIndexBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getDaybillList(String time, boolean showDialog, boolean showError) {
        // Unlike the date-keyed requests, time is passed to the API exactly as the caller supplies
        // it.
        ServerUtils.getBreedApi().getDaybillList(time)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<DaybillListBean>(context, RxErrorHandler.getInstance(), showDialog, showError) {
                    @Override
                    public void onNext(DaybillListBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // Passes the whole DataBeanX, matching the view method's parameter
                            // type.
                            getView().getDaybillListResult(bean.getData());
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
    public void getDayFormDetailList(String batchIds, String batchType, String cycle, String time, boolean showDialog, boolean showError) {
        // Filter values are forwarded in the same order as the API method's parameters.
        ServerUtils.getBreedApi().getDayFormDetailList(batchIds, batchType, cycle, time)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<DayFormDetailListBean>(context, RxErrorHandler.getInstance(), showDialog, showError) {
                    @Override
                    public void onNext(DayFormDetailListBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // The response wraps its payload twice, so the inner data is unwrapped
                            // to match the view's DataBeanX parameter.
                            getView().getDayFormDetailListResult(bean.getData().getData());
                        } else {
                            ToastUtil.initToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the error message is also logged. This is the
                        // only request that logs.
                        LogUtils.i(e.getMessage());
                    }
                });
    }

    @Override
    public void getFarmBatchSelect(boolean showDialog, boolean showError) {
        // Fetches the dropdown selection list, keyed on the current date.
        ServerUtils.getBreedApi().getFarmBatchSelect(DataUtil.getDate(new Date(), "common"))
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(new RequestCallback<FarmBatchSelectBean>(context, RxErrorHandler.getInstance(), showDialog, showError) {
                    @Override
                    public void onNext(FarmBatchSelectBean bean) {
                        super.onNext(bean);
                        if ("200".equals(bean.getCode())) {
                            // The list goes to the view as is, with no filtering or empty check
                            // here.
                            getView().getFarmBatchSelectResult(bean.getData());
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

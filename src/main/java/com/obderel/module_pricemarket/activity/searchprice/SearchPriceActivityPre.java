/*
 * Sends the three region-search requests for SearchPriceActivity and passes the replies back to
 * its View. Each method takes a request from ServerUtils' common API, adds RetryWithDelay, binds
 * it to the View's lifecycle, applies RxUtils' scheduler transformer, and subscribes a
 * RequestCallback built with the context and the loading and cacheable flags. The recent-search
 * and province requests forward data only on retcode "2000" and otherwise show the server's msg as
 * a toast. The area search hands every reply to the View without any check.
 */
package com.obderel.module_pricemarket.activity.searchprice;

import android.content.Context;

import com.obderel.lib_common.bean.pricemarket.CommonSearchBean;
import com.obderel.lib_common.bean.pricemarket.ProvinceListBean;
import com.obderel.lib_common.bean.pricemarket.SearchAreaBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.net.callback.RequestCallback;
import com.obderel.lib_common.network.net.callback.RxErrorHandler;
import com.obderel.lib_common.network.utils.RetryWithDelay;
import com.obderel.lib_common.network.utils.RxUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

public class SearchPriceActivityPre extends SearchPriceActivityCon.Presenter {
    /**
     * The Context given by the activity, passed to each RequestCallback.
     */
    private Context context;

    public SearchPriceActivityPre(Context context) {
        this.context = context;
    }

    /**
     * @param common_search_type 手机上次搜索标识 1>表示蛋价走势  2>表示淘汰单价
     * @param loading            是否显示dialog
     * @param cacheable          是否缓存
     * @desp 获取常用搜索值
     */
    @Override
    public void getCommonSearch(String common_search_type, boolean loading, boolean cacheable) {
        // The user ticket is read from SharesPreferencesConfig each time the request is built, so
        // it matches the user stored at that moment.
        ServerUtils.getCommonApi().
                getCommonSearch(SharesPreferencesConfig.getUserBean().getUserTicket(), common_search_type)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<CommonSearchBean>(context, RxErrorHandler.getInstance(), loading, cacheable) {

                            @Override
                            public void onNext(CommonSearchBean bean) {
                                // super.onNext runs before the retcode check, whatever the retcode
                                // is.
                                super.onNext(bean);
                                // Only "2000" reaches getCommonSearchResult, which receives
                                // bean.getData(). Any other retcode shows bean.getMsg() and leaves
                                // the screen unchanged.
                                if ("2000".equals(bean.getRetcode())) {
                                    getView().getCommonSearchResult(bean.getData());
                                } else {
                                    ToastUtil.initToast(bean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors go only to RequestCallback's handling; the View gets no
                                // callback, so its lists keep their earlier content.
                                super.onError(e);
                            }
                        }
                );
    }

    /**
     * @param common_search_type 手机上次搜索标识 1>表示蛋价走势  2>表示淘汰单价
     * @param loading            是否显示dialog
     * @param cacheable          是否缓存
     * @desp 获取所有省的列表
     */
    @Override
    public void getProvinceList(String common_search_type, boolean loading, boolean cacheable) {
        // Unlike the other two requests, this one sends no user ticket, only common_search_type.
        ServerUtils.getCommonApi().
                getProvinceList(common_search_type)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<ProvinceListBean>(context, RxErrorHandler.getInstance(), loading, cacheable) {

                            @Override
                            public void onNext(ProvinceListBean bean) {
                                super.onNext(bean);
                                // Only "2000" reaches getProvinceListResult; any other retcode
                                // shows the server's msg instead.
                                if ("2000".equals(bean.getRetcode())) {
                                    getView().getProvinceListResult(bean.getData());
                                } else {
                                    ToastUtil.initToast(bean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }
                );
    }

    /**
     * @param search_area_type 搜索地区类型
     * @param area             地区
     * @param model            使用模型1>表示蛋价走势  2>表示淘汰单价
     * @param loading          是否显示dialog
     * @param cacheable        是否缓存
     * @desp 根据地区搜索地区列表
     */
    @Override
    public void getSearchArea(String search_area_type, String area, String model, boolean loading, boolean cacheable) {
        // search_area_type, area and model are sent as given; the activity calls this only with
        // trimmed, non-empty text.
        ServerUtils.getCommonApi().
                getSearchArea(SharesPreferencesConfig.getUserBean().getUserTicket(), search_area_type, area, model)
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(RxUtils.bindToLifecycle(getView()))
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        new RequestCallback<SearchAreaBean>(context, RxErrorHandler.getInstance(), loading, cacheable) {

                            @Override
                            public void onNext(SearchAreaBean bean) {
                                super.onNext(bean);
                                // There is no retcode check here: the View receives the bean as it
                                // is and chooses between the result panel and the location row
                                // itself.
                                getView().getSearchAreaResult(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }
                );
    }

}

/*
 * Wraps three breed-API requests in ObservableUtil subscriptions and passes their results to
 * caller-supplied listener interfaces. Each method builds an anonymous ObservableUtil around a
 * ServerUtils.getBreedApi() call. Its success override checks or forwards the response. Its error
 * override only logs, so on failure no listener is called. getUserBreedInfo also reads the saved
 * farm and batch ids from SharesPreferencesConfig to filter the returned data.
 */
package com.obderel.breed.utils;

import android.content.Context;

import com.obderel.lib_common.bean.breed.GetCodeBean;
import com.obderel.lib_common.bean.breed.UserBreedInfoBean;
import com.obderel.lib_common.network.net.ServerUtils;
import com.obderel.lib_common.network.utils.ObservableUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BreedApiUtils {

    public static void getCode(Context ctx, final String flag, final OnGetCodeListener listener) {
        new ObservableUtil<GetCodeBean>(ctx, true, false, ServerUtils
                .getBreedApi().getCode(flag)) {
            @Override
            public void success(GetCodeBean getCodeBean) {
                LogUtils.i("获取单据号：" + getCodeBean);

                // Only a code of exactly "200" counts as success; any other value, including null,
                // shows the server message as a toast and skips the listener.
                if ("200".equals(getCodeBean.getCode())) {
                    listener.Code(getCodeBean.getData());
                } else {
                    ToastUtil.initToast(getCodeBean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取单据号接口异常：" + e.getMessage());
                } catch (Exception err) {

                }
            }
        };
    }
    public static void getCode_mobile(Context ctx, final String flag, final OnGetCodeMobileListener listener) {
        new ObservableUtil<String>(ctx, true, false, ServerUtils
                .getBreedApi().getCode_mobile(flag)) {
            @Override
            public void success(String getCodeBean) {
                LogUtils.i("获取单据号：" + getCodeBean);
                // The response is a plain string with no status check, so whatever body arrives
                // goes straight to the listener.
                listener.Code(getCodeBean);

            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取单据号接口异常：" + e.getMessage());
                } catch (Exception err) {

                }
            }
        };
    }

    public static void getUserBreedInfo(Context ctx, final OnGetUserBreedInfoListener listener) {
        new ObservableUtil<UserBreedInfoBean>(ctx, true, false, ServerUtils
                .getBreedApi().getUserBreedInfo()) {
            @Override
            public void success(UserBreedInfoBean userBreedInfoBean) {
                LogUtils.i("获取批次信息列表：" + userBreedInfoBean.toString());
                List<String> mList = new ArrayList<>();

                // The list is filled only for code "200", keeping each batch whose farm id and
                // batch id both equal the saved breed values; e.g. with saved farm F1 and batch
                // B2, where F1 holds B1 and B2, the list holds just B2's batch number, and every
                // further matching batch is added too.
                if ("200".equals(userBreedInfoBean.getCode())) {
                    for (UserBreedInfoBean.DataBean itemModel : userBreedInfoBean.getData()) {

                        if (itemModel.getId().equals(SharesPreferencesConfig.getBreedBean().getFarm_id())) {

                            for (UserBreedInfoBean.DataBean.BatchBean batchBean : itemModel.getBatch()) {

                                if (batchBean.getId().equals(SharesPreferencesConfig.getBreedBean().getBatch_id())) {
                                    mList.add(batchBean.getBreed_iclog().getBatch_num());

                                }

                            }

                        }

                    }

                } else {
                    ToastUtil.initToast(userBreedInfoBean.getMsg());
                }

                // This runs after the non-200 branch as well, so callers then receive an empty
                // list rather than no callback.
                listener.batchNumList(mList);
            }

            @Override
            public void error(Throwable e) {
                try {
                    LogUtils.e("获取批次信息列表接口异常：" + e.getMessage());
                } catch (Exception err) {

                }
            }
        };
    }
    public interface OnGetUserBreedInfoListener {
        void batchNumList(List<String> batchNumlist);
    }
    public interface OnGetCodeListener {
        void Code(String code);
    }
    public interface OnGetCodeMobileListener {
        void Code(String code);
    }
}

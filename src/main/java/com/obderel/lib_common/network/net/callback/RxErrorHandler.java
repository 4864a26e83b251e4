/*
 * Turns a request failure into a log line and a toast, through a lazily created singleton.
 * getMessage picks the text by checking network state first, then the exception type, and falls
 * back to a generic message.
 */
package com.obderel.lib_common.network.net.callback;

import com.google.gson.JsonParseException;
import com.obderel.lib_common.network.utils.ComUtil;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.ToastUtil;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 统一处理网络请求异常，转成提示信息
 */
public class RxErrorHandler {

    private static volatile RxErrorHandler mInstance;

    private RxErrorHandler() {
    }

    /**
     * This is double-checked locking. The volatile field lets the unsynchronized first check see a
     * fully built instance, and the lock ensures only one instance is created.
     */
    public static RxErrorHandler getInstance() {
        if (mInstance == null) {
            synchronized (RxErrorHandler.class) {
                if (mInstance == null) {
                    mInstance = new RxErrorHandler();
                }
            }
        }
        return mInstance;
    }

    public void handleError(Throwable e) {
        LogUtils.e("网络请求异常：" + e);
        ToastUtil.initToast(getMessage(e));
    }

    private String getMessage(Throwable e) {
        // Connectivity is checked before the exception type, so while offline every error, even a
        // parse error, shows the no-network text.
        if (!ComUtil.isNetworkConnected()) {
            return "网络不可用，请检查网络设置";
        } else if (e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof ConnectException) {
            return "服务器连接失败，请稍后重试";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            // The HTTP status goes into the text; for example, a 500 reply yields
            // "服务器异常（500），请稍后重试".
            return "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}

/*
 * Configures WebViews for the app's H5 pages. It appends an app identifier to the user agent,
 * provides the same identifier as a request header, and detects one site's links by a substring
 * match. initWebView enables JavaScript and DOM storage, fits pages to the viewport, keeps link
 * navigation inside the same WebView, and then loads the URL.
 */
package com.obderel.lib_common.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebViewUtil {

    /**
     * The identifier is "DJGJ_JN/" followed by the package version name from Environment.
     */
    private static String getAppToken() {
        return "DJGJ_JN/" + Environment.getPackageVersionName();
    }

    /**
     * 在 UA 后追加应用标识，H5 页面据此识别 App
     */
    public static void setUA(WebView webView) {
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        // The contains check stops repeated calls from appending the identifier more than once.
        if (ua == null || !ua.contains(getAppToken())) {
            // The identifier is joined to the existing UA with a single space.
            settings.setUserAgentString((ua == null ? "" : ua + " ") + getAppToken());
        }
    }

    public static void initWebView(Activity activity, WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setUA(webView);
        // Loads each clicked link in this WebView and returns true, so the system browser is never
        // opened for it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    /**
     * 加载 H5 时带上的请求头
     */
    public static Map<String, String> getHttpHeader() {
        Map<String, String> headers = new HashMap<>();
        // Sends the identifier under a header named "header".
        headers.put("header", getAppToken());
        return headers;
    }

    /**
     * 是否为 jianong 站点的链接（banner 点击时不处理）
     */
    public static boolean isJianongUrl(String url) {
        // Lower-cases the URL first, so the match ignores case anywhere in the string, host or
        // path.
        return url != null && url.toLowerCase().contains("jianong");
    }
}

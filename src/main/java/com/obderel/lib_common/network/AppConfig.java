/*
 * Collects the app's server addresses, web page addresses and local storage paths as static
 * values. The base URLs are read from system properties once, during class initialization, and
 * fall back to fixed defaults. ServerUtils uses them to build Retrofit services and to swap hosts
 * per request. Loading this class also calls ConstantUtils.getAPPContext().getCacheDir(), so that
 * context must be available before the first access.
 */
package com.obderel.lib_common.network;

import com.obderel.lib_common.network.utils.ConstantUtils;

public class AppConfig {
    // Each base URL can be pointed elsewhere by the system property djgj.<name>, e.g. djgj.BASE_URL_new
    public static final String BASE_URL_old = System.getProperty("djgj.BASE_URL_old", "http://api.farmapp.example/");
    public static final String BASE_URL_new = System.getProperty("djgj.BASE_URL_new", "http://api.farmapp.example/");
    public static final String BASE_URL_FQ = System.getProperty("djgj.BASE_URL_FQ", "http://www.agrigroup.example:81/");
    public static final String BASE_URL_IOT = System.getProperty("djgj.BASE_URL_IOT", "http://203.0.113.87:8084/");
    /**
     * Unlike the other base URLs this one is not final, so it can be reassigned at runtime;
     * ServerUtils reads it both when creating the breed service and on each request tagged
     * url_name:breed.
     */
    public static String BASE_URL_breed = System.getProperty("djgj.BASE_URL_breed", "http://breeding.farmapp.example/");

    /**
     * These page and image addresses are fixed and are not affected by the djgj system properties.
     */
    public static final String API_SERVICE_SERVICE = "https://portal.farmapp.example/v4/news/viewDetail/id/12";
    public static final String API_SERVICE_PRIVACY = "https://portal.farmapp.example/v4/news/viewDetail/id/10";
    public static final String API_SERVICE_BREED_H5 = "http://breeding-h5.farmapp.example/mobile/#/index/";
    public static final String API_SERVICE_BATCH_INFO = "http://trace.agrigroup.example/pro/#/batchInfo";
    public static final String API_SERVICE_SHOP_H5 = "http://shop.agrigroup.example/#";
    public static final String API_SERVICE_CHART_TREND = "http://api.farmapp.example//trend";
    public static final String API_SERVICE_CHART_INDEX = "http://api.farmapp.example//index";
    public static final String API_SERVICE_HOST_SHARE_URL = "http://www.farmapp.example/download/";
    public static final String API_SERVICE_HOST_EGG_LOGO = "https://portal.farmapp.example/public/icon120.png";
    public static final String API_SERVICE_HOST_INVITE_FRIENDS_IMG = "https://img.agrigroup.example/c895474184950d30f37a97478e8ed0dd.png";
    public static final String API_SERVICE_HOST_COOPERATION_INDEX = "http://m.farmapp.example/#/p/cooperation-index";

    public static final String API_ALARM_WEBVIEW = "http://api.farmapp.example/call";    //预警js
    public static final String API_HOME_ANALYSIS_WEBVIEW = "http://api.farmapp.example/homeAnalysis";    //首页js
    public static final String API_BATCH_ANALYSIS_WEBVIEW = "http://api.farmapp.example/batchAnalysis";    //批次JS
    public static final String API_TEMP_WEBVIEW = "http://api.farmapp.example/tem";
    public static final String API_HOME_CHICK_AGE_WEBVIEW = "http://api.farmapp.example/chickAge";    //首页鸡的年龄


    public static final String PATH_DATA = ConstantUtils.getAPPContext().getCacheDir().getAbsolutePath() + "/data";//数据目录
    /**
     * ServerUtils keeps its 50 MB OkHttp response cache in this directory.
     */
    public static final String PATH_CACHE = PATH_DATA + "/Cache";//缓存目录

}

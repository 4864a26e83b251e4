/*
 * Creates the app's Retrofit services and routes their requests. Each getter lazily builds one
 * service, locking on the class. All services share one OkHttp setup with timeouts, logging,
 * cookies and a 50 MB cache under AppConfig.PATH_CACHE. At request time cacheInterceptor reads the
 * url_name header set on API methods, strips it, and swaps the BASE_URL_new host for the server it
 * names. It also adds an encrypted token header for breed calls and rewrites Cache-Control
 * according to whether the device is online.
 */
package com.obderel.lib_common.network.net;

import com.obderel.lib_common.network.AppConfig;
import com.obderel.lib_common.network.api.BaseApi;
import com.obderel.lib_common.network.api.BreedApi;
import com.obderel.lib_common.network.api.SupplyApi;
import com.obderel.lib_common.network.net.cookies.CookiesManager;
import com.obderel.lib_common.network.utils.ComUtil;
import com.obderel.lib_common.network.utils.ConstantUtils;
import com.obderel.lib_common.utils.AESEncrypt;
import com.obderel.lib_common.utils.LogUtils;
import com.obderel.lib_common.utils.SharesPreferencesConfig;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServerUtils {

    /**
     * Milliseconds; the same 5000 ms limit applies to connect, read and write.
     */
    private static final int TIME_OUT = 5000;

    /**
     * volatile lets the double-checked locking in the getters publish each service fully built to
     * other threads.
     */
    private static volatile BaseApi mBaseApi;
    private static volatile BreedApi mBreedApi;
    private static volatile SupplyApi mSupplyApi;

    // 缓存文件
    private static File cacheFile = new File(AppConfig.PATH_CACHE);

    // 设置缓存50M
    private static Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);

    public  static     String     TAG              = "Retrofit";

    /**
     * Registered both as an application interceptor and as a network interceptor, so it runs twice
     * for a request that reaches the network; on the second pass the url_name header is already
     * gone, so the URL passes through unchanged.
     */
    private static Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            //有网络时 设置缓存超时时间0个小时
            int maxAge = 0;
            //无网络时，设置超时为1周
            int maxStale = 60 * 60 * 24 * 7;

            Request request = chain.request();
            HttpUrl mUrl = request.url();
            Request.Builder builder = request.newBuilder();
            List<String> headerValues = request.headers("url_name");
            String url = null;
            // 按 url_name 请求头切换服务器地址
            if (headerValues != null && headerValues.size() > 0) {
                // Removing the header keeps the routing hint from being sent to the server.
                builder.removeHeader("url_name");

                String url_name = headerValues.get(0);
                // String replace swaps the BASE_URL_new prefix for another host, e.g. BASE_URL_new
                // + api/v1/x tagged old becomes BASE_URL_old + api/v1/x; a URL not containing
                // BASE_URL_new is left as is. A url_name outside the five handled values leaves
                // url null, and setting a null url on the builder throws.
                if ("old".equals(url_name)) {
                    url = mUrl.toString().replace(AppConfig.BASE_URL_new, AppConfig.BASE_URL_old);
                } else if ("breed".equals(url_name)) {
                    url = mUrl.toString().replace(AppConfig.BASE_URL_new, AppConfig.BASE_URL_breed);
                    // Breed requests also get a token header that getBreedHeader builds fresh on
                    // every call.
                    builder.addHeader("token", getBreedHeader());
                } else if ("fq".equals(url_name)) {
                    url = mUrl.toString().replace(AppConfig.BASE_URL_new, AppConfig.BASE_URL_FQ);
                } else if ("iot".equals(url_name)) {
                    url = mUrl.toString().replace(AppConfig.BASE_URL_new, AppConfig.BASE_URL_IOT);
                } else if ("new".equals(url_name)) {
                    url = mUrl.toString();
                }
            } else {
                url = mUrl.toString();
            }

            LogUtils.log(TAG, "请求地址：| " + url);

            // When offline, FORCE_CACHE makes OkHttp answer only from the cache; with no cached
            // copy it returns a 504 response instead of touching the network.
            Response originalResponse = chain.proceed(!ComUtil.isNetworkConnected()
                    ? builder.url(url).cacheControl(CacheControl.FORCE_CACHE).build()
                    : builder.url(url).build());
            // Connectivity is checked again here. Online, max-age=0 marks stored responses stale
            // at once, so they are fetched again. Offline, max-stale of 60*60*24*7 = 604800
            // seconds allows cached entries up to one week old.
            if (ComUtil.isNetworkConnected()) {
                originalResponse = originalResponse
                        .newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                originalResponse = originalResponse
                        .newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return originalResponse;
        }
    };

    /**
     * Every createService call builds a separate client from this shared builder, so all services
     * get the same timeouts, interceptors, cache and cookie jar.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .addInterceptor(getLogInterceptor())
            .addNetworkInterceptor(cacheInterceptor)
            .addInterceptor(cacheInterceptor)
            .cache(cache)
            .cookieJar(new CookiesManager());

    /**
     * 创建Retrofit
     */
    public static <S> S createService(Class<S> clazz, String baseUrl) throws Exception {
        // Converters are tried in order: ScalarsConverterFactory handles String and primitive
        // bodies, and Gson handles the rest.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Concatenates the breed bean's token, company_id, is_group and is_admin into a JSON string
     * and AES-encrypts it with AESEncrypt. It then wraps the result with the current time in whole
     * seconds, e.g. 5500 ms since the epoch gives time 5.
     */
    public static String getBreedHeader() {
        long time = new Date().getTime();
        long currentTime = time / 1000;
        String data = "{" +
                "\"token\":\"" + SharesPreferencesConfig.getBreedBean().getToken() + "\"," +
                "\"company_id\":\"" + SharesPreferencesConfig.getBreedBean().getCompany_id() + "\"," +
                "\"is_group\":\"" + SharesPreferencesConfig.getBreedBean().getIs_group() + "\"," +
                "\"is_admin\":\"" + SharesPreferencesConfig.getBreedBean().getIs_admin() + "\"" +
                "}";
        String header = "{" +
                "\"data\":\"" + AESEncrypt.encrypt(data) + "\"," +
                "\"time\":\"" + currentTime + "\"" +
                "}";
        LogUtils.i("===currentTime===", currentTime+"");
        return header;
    }

    private static HttpLoggingInterceptor getLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Debug builds log full request and response headers and bodies; other builds log nothing.
        if (ConstantUtils.isAppDebug()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return loggingInterceptor;
    }

    /**
     * If createService throws, the stack trace is printed and null is returned; the field stays
     * null, so the next call tries again. getSupplyApi and getBreedApi follow the same pattern,
     * the breed one against BASE_URL_breed.
     */
    public static BaseApi getCommonApi() {
        try {
            if (mBaseApi == null) {
                synchronized (ServerUtils.class) {
                    if (mBaseApi == null) {
                        mBaseApi = createService(BaseApi.class, AppConfig.BASE_URL_new);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBaseApi;
    }

    public static SupplyApi getSupplyApi() {
        try {
            if (mSupplyApi == null) {
                synchronized (ServerUtils.class) {
                    if (mSupplyApi == null) {
                        mSupplyApi = createService(SupplyApi.class, AppConfig.BASE_URL_new);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSupplyApi;
    }

    public static BreedApi getBreedApi() {
        try {
            if (mBreedApi == null) {
                synchronized (ServerUtils.class) {
                    if (mBreedApi == null) {
                        mBreedApi = createService(BreedApi.class, AppConfig.BASE_URL_breed);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBreedApi;
    }
}

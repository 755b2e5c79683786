/*
 * Builds one process-wide HTTP stack. The constructor sets up a shared OkHttp builder with header,
 * cookie, logging and config interceptors, a 50 MB disk cache and timeouts. It also sets up a
 * Retrofit builder with a LiveData call adapter and a Gson converter. getRetrofit later builds the
 * OkHttp client and the Retrofit instance from those static builders and posts callbacks on the
 * main thread. appContext must be set before the first getInstance, and an ApiClient must be
 * constructed before getRetrofit.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.prefs.PrefsMgr;
import app.log.HttpLogInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import network.CookieAddInterceptor;
import network.CookieSaveInterceptor;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    public static volatile ApiClient instance;
    public static OkHttpClient.Builder clientBuilder;
    public static volatile Retrofit.Builder retrofitBuilder;
    public static OkHttpClient client;
    public static volatile Retrofit retrofit;
    public static volatile Context appContext;

    public Interceptor headerInterceptor;
    public Map<String, Object> pendingParams;
    public Map<String, Object> headers;
    /** Retrofit services by interface name, filled by ServiceLocator. */
    public Map<String, Object> serviceCache = new HashMap<>();
    public long timeoutSeconds = 20L;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create only one
     * ApiClient.
     */
    public static ApiClient getInstance(){
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        }
        return instance;
    }

    public ApiClient(){

        this.pendingParams = new HashMap<>();
        this.headers = new HashMap<>();
        // The headers map is read on each request, so entries added after construction apply to
        // later requests.
        this.headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                if (headers.size() > 0) {
                    for(Map.Entry<String, Object> element : headers.entrySet()) {
                        builder.addHeader(element.getKey(), String.valueOf(element.getValue()));
                        //如果是token则保存
                        if (TextUtils.equals(element.getKey(), "token")) {
                            String token = String.valueOf(element.getValue());
                            // Opens the "config" preferences through appContext if PrefsMgr has
                            // not opened them yet.
                            if (PrefsMgr.sharedPreferences == null) {
                                PrefsMgr.sharedPreferences = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
                            }
                            // commit writes synchronously, so every request that carries a token
                            // header blocks its network thread on this disk write.
                            PrefsMgr.sharedPreferences.edit().putString("token", token).commit();
                        }
                    }
                }
                return chain.proceed(builder.build());
            }
        };

        // 设置缓存配置 缓存最大50M
        Cache cache = new Cache(new File(appContext.getCacheDir(), "HttpCache"),1024 * 1024 * 50);
        // clientBuilder is static, so constructing another ApiClient replaces the builder that
        // getRetrofit reads.
        clientBuilder = new OkHttpClient.Builder();

        // 日志拦截器
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
        logInterceptor.level = Log.INFO;

        // 设置拦截器
        OkHttpClient.Builder builder = clientBuilder;
        // Interceptors run in the order they are added: headers, then cookies, then logging, then
        // the AppConfig interceptor added at the end of the constructor.
        builder.addInterceptor(headerInterceptor);
        builder.cache(cache);

        //保存和读取cookie
        builder.addInterceptor(new CookieAddInterceptor(appContext));
        builder.addInterceptor(new CookieSaveInterceptor(appContext));

        // Placed after the header and cookie interceptors, so the request it sees already has
        // those additions, but not changes made by the AppConfig interceptor added later.
        builder.addInterceptor(logInterceptor);

        retrofitBuilder = new Retrofit.Builder();
        // Added call adapter factories come before Retrofit's default ones, so this one is
        // consulted before the default factories.
        retrofitBuilder.addCallAdapterFactory(new LiveDataCallAdapterFactory());

        // 设置数据解析器
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // With the default of 20, the connect, read and write timeouts are each 20 seconds.
        setTimeout(timeoutSeconds);
        clientBuilder.addInterceptor(AppConfig.getInstance().interceptor);
    }

    /**
     * This only changes clientBuilder, so once getRetrofit has built client, later calls do not
     * affect that client.
     */
    public ApiClient setTimeout(long val){

        this.timeoutSeconds = val;
        TimeUnit unit = TimeUnit.SECONDS;
        // 三项超时统一设置为同一秒数
        clientBuilder.connectTimeout(val, unit);
        clientBuilder.readTimeout(val, unit);
        clientBuilder.writeTimeout(val, unit);
        return this;
    }

    public static Retrofit getRetrofit(){

        // The client and Retrofit are built once and cached, so later changes to either builder
        // are ignored.
        if (retrofit == null) {
            Retrofit.Builder builder = ApiClient.retrofitBuilder;
            // 首次使用时创建客户端
            if (client == null) {
                // This throws NullPointerException if no ApiClient has been constructed, because
                // the builder is created only in the constructor.
                Objects.requireNonNull(ApiClient.clientBuilder);
                client = ApiClient.clientBuilder.build();
            }
            OkHttpClient httpClient = ApiClient.client;
            Objects.requireNonNull(httpClient, "client == null");
            builder.client(httpClient);
            builder = ApiClient.retrofitBuilder;
            // A base URL must be set beforehand. On this throw, retrofit stays null, so a later
            // call can retry.
            // 组装调用适配器与转换器并创建实例
            Executor executor = ContextCompat.getMainExecutor(appContext);
            // Retrofit delivers callbacks through the main-thread executor of appContext.
            retrofit = builder.callbackExecutor(executor).build();
        }
        return retrofit;
    }
}

package app.net;

import android.content.Context;
import android.text.TextUtils;

import b9.a0_2;
import b9.q_2;
import b9.u_2;

import app.prefs.PrefsMgr;
import app.log.LogConfig;
import c9.a_2;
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

import o8.d0_2;
import o8.t_2;
import o8.w_2;
import o8.z_2;

public class ApiClient {

    public static volatile ApiClient instance;
    public static w_2.b_2 clientBuilder;
    public static volatile a0_2.b_2 retrofitBuilder;
    public static w_2 client;
    public static volatile a0_2 retrofit;
    public static volatile Context appContext;

    public t_2 headerInterceptor;
    public Map<String, Object> pendingParams;
    public Map<String, Object> headers;
    public long timeoutSeconds = 20L;

    public static ApiClient getInstance(){
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * Requires appContext to be set first, because the constructor reads its cache dir and the
     * interceptor may read its prefs. The HTTP cache is capped at 1024*1024*50 = 52,428,800 bytes.
     */
    public ApiClient(){

        this.pendingParams = new HashMap<>();
        this.headers = new HashMap<>();
        this.headerInterceptor = new t_2() {
            @Override
            public d0_2 a(t_2.a_2 chain) throws IOException {
                s8.f_2 realChain = (s8.f_2) chain;
                z_2 request = realChain.e;
                z_2.a_2 builder = new z_2.a_2(request);
                // Every entry in headers is copied onto every outgoing request. A "token" entry is
                // also committed to prefs synchronously on each request.
                if (headers.size() > 0) {
                    for(Map.Entry<String, Object> element : headers.entrySet()) {
                        builder.c.a(element.getKey(), String.valueOf(element.getValue()));
                        //如果是token则保存
                        if (TextUtils.equals(element.getKey(), "token")) {
                            String token = String.valueOf(element.getValue());
                            if (PrefsMgr.sharedPreferences == null) {
                                PrefsMgr.sharedPreferences = appContext.getSharedPreferences("config", 0);
                            }
                            PrefsMgr.sharedPreferences.edit().putString("token", token).commit();
                        }
                    }
                }
                return realChain.b(builder.a(), realChain.b, realChain.c);
            }
        };

        // 设置缓存配置 缓存最大50M
        o8.c_2 cache = new o8.c_2(new File(appContext.getCacheDir(), "HttpCache"),1024 * 1024 * 50);
        clientBuilder = new w_2.b_2();

        // 日志拦截器
        LogConfig logInterceptor = new LogConfig();
        logInterceptor.level = 4;

        // 设置拦截器
        w_2.b_2 builder = clientBuilder;
        // Interceptors run in the order added: headers, cookie add, cookie save, logging, then the
        // AppConfig one.
        builder.a(headerInterceptor);
        builder.i = cache;

        //保存和读取cookie
        builder.a(new CookieAddInterceptor(appContext));
        builder.a(new CookieSaveInterceptor(appContext));

        builder.a(logInterceptor);

        retrofitBuilder = new a0_2.b_2();
        FormConverterFactory formConverterFactory = new FormConverterFactory();
        // This goes into list e, which getRetrofit copies first, so it is consulted before the
        // default factories.
        retrofitBuilder.e.add(formConverterFactory);

        // 设置数据解析器
        retrofitBuilder.d.add(new a_2(new Gson()));
        setTimeout(timeoutSeconds);
        AppConfig instance = AppConfig.getInstance();
        clientBuilder.a(instance.interceptor);
    }

    /**
     * This only changes the builder. Once getRetrofit has built client, later calls do not reach
     * the existing client.
     */
    public ApiClient setTimeout(long val){

        this.timeoutSeconds = val;
        TimeUnit unit = TimeUnit.SECONDS;
        // 三项超时统一设置为同一秒数
        clientBuilder.u = p8.d_2.c("timeout", val, unit);
        clientBuilder.v = p8.d_2.c("timeout", val, unit);
        clientBuilder.t = p8.d_2.c("timeout", val, unit);
        return this;
    }

    public static a0_2 getRetrofit(){

        // Built once. Every setting on clientBuilder or retrofitBuilder must be done before the
        // first call.
        if (retrofit == null) {
            a0_2.b_2 builder = ApiClient.retrofitBuilder;
            // 首次使用时创建客户端
            if (client == null) {
                Objects.requireNonNull(ApiClient.clientBuilder);
                client = new w_2(ApiClient.clientBuilder);
            }
            w_2 httpClient = ApiClient.client;
            Objects.requireNonNull(httpClient, "client == null");
            builder.b = httpClient;
            builder = ApiClient.retrofitBuilder;
            // A base URL must be set beforehand. On this throw, retrofit stays null, so a later
            // call can retry.
            if (builder.c == null) {
                throw new IllegalStateException("Base URL required.");
            }
            // 组装调用适配器与转换器并创建实例
            o8.e_2.a_2 configuredFactory = builder.b;
            o8.e_2.a_2 callFactory = configuredFactory == null ? new w_2(new w_2.b_2()) : configuredFactory;
            Executor executor = builder.a.a();
            ArrayList callAdapterFactories = new ArrayList<>(builder.e);
            u_2 platform = builder.a;
            b9.g_2 defaultCallAdapterFactory = new b9.g_2(executor);
            callAdapterFactories.addAll(platform.a ? Arrays.asList(new b9.c_2.a_2[]{b9.e_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
            // The capacity matches what is added. For example, one Gson converter with the
            // platform flag gives 1+1+1=3.
            ArrayList converterFactories = new ArrayList<>(builder.d.size() + 1 + (builder.a.a ? 1 : 0));
            // This built-in converter is added first, so it is tried before Gson.
            converterFactories.add(new b9.a_2());
            converterFactories.addAll(builder.d);
            converterFactories.addAll(builder.a.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
            retrofit = new a0_2(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                    Collections.unmodifiableList(callAdapterFactories), executor, false);
        }
        return retrofit;
    }
}

/*
 * Sets up process-wide state when the application starts. attachBaseContext runs first: it gives
 * WebView a separate data directory in secondary processes and installs MultiDex. onCreate then
 * fills static fields in AppContext, ApiClient, ScreenAdapter, CameraConfig and CacheManager
 * before any activity starts, so code that reads those fields depends on this class having been
 * created. onCreate also configures routing, the network client, background tasks, language, video
 * playback and swipe-back handling, in that order. getResources forces the font scale to 1.0, so
 * text sizes ignore the system font setting.
 */
package com.up.liberlive_c1;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import app.context.AppContext;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackManager;

import app.cache.CacheManager;
import app.device.NotificationTask;

import camera.CameraConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LanguageUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.multidex.MultiDex;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.log.Logger;
import app.log.Logger.Callback;

import app.model.PagedMessage;

import app.net.ApiClient;
import app.net.AppConfig;

import retrofit2.Retrofit;

import routing.RouterInit;

import screen.ActivityTracker;
import screen.ScreenAdapter;
import screen.ScreenComponentCallbacks;

import settings.AppSettings;

import setup.StartupTask;

import threading.ExecutorHolder;

import okhttp3.HttpUrl;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class App extends MultiDexApplication {

    /**
     * Assigned at the start of onCreate and null before that, so static access from code that runs
     * earlier finds nothing.
     */
    public static App instance;
    /**
     * Held on the application object so it outlives any single screen; nothing in this class reads
     * or writes it.
     */
    public PagedMessage playRecord;

    static {
        // Runs once when the class loads, so every SmartRefreshLayout created later without its
        // own header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28, so
        // older devices skip the block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String pkgName = getPackageName();
            // Only processes whose name differs from the package get a suffix, because two
            // processes may not share one WebView data directory; the main process keeps the
            // default directory.
            if (!pkgName.equals(processName)) {
                Logger.log("initWebView");
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // MultiDex.install has to run here, before onCreate loads classes that may sit in
        // secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public Resources getResources() {

        Resources res = super.getResources();
        // A null result is passed through unchanged instead of failing on getConfiguration.
        if (res == null) return null;
        //如果系统字体默认大小发生过改变，此处设置一个固定值
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = res.getConfiguration();
            // The change is written back through updateConfiguration, so later calls read
            // fontScale 1.0 and skip this block; for example, a system scale of 1.3 becomes 1.0 on
            // the first call.
            configuration.fontScale = 1.0f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the steps below can already reach the application through
        // App.instance.
        instance = this;
        AppContext.context = getApplicationContext();
        if (AppContext.handler == null) {
            // onCreate runs on the main thread, so this handler posts to the main looper; an
            // existing handler is kept.
            AppContext.handler = new Handler();
        }
        ApiClient.appContext = getApplicationContext();
        Resources resources = getResources();
        ScreenAdapter.displayMetrics = resources.getDisplayMetrics();
        ScreenAdapter.designWidth = 375.0f;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Densities are captured only while ScreenAdapter.density is still 0, so the original
        // system values are kept and the component callbacks are registered once.
        if (ScreenAdapter.density == 0.0f) {
            DisplayMetrics displayMetrics = ScreenAdapter.displayMetrics;
            ScreenAdapter.density = displayMetrics.density;
            ScreenAdapter.scaledDensity = displayMetrics.scaledDensity;
            this.registerComponentCallbacks(new ScreenComponentCallbacks(this));
        }
        AppSettings.get();
        // Router initialisation. The route tables on the class path are registered first: on the
        // JVM no dex scan finds them, and ARouter.init starts the interceptor service through them.
        RouterInit.init(this);
        ARouter.init(this);
        Callback callback = new Callback() {
            @Override
            public boolean onEvent(int id, String message) {
                return true;
            }
        };
        Logger.config.callbacks.add(callback);
        // The map is copied into apiClient.headers further down, which adds a JSON content-type to
        // the client's default headers.
        HashMap<String, String> header = new HashMap<>();
        header.put("content-type", "application/json");
        // Base URL, default headers and timeout of the network client
        ApiClient apiClient = ApiClient.getInstance();
        Retrofit.Builder builder = ApiClient.retrofitBuilder;
        // The content server's base URL is a setting (system property app.baseUrl); its default is
        // the address the app ships with.
        String base = System.getProperty("app.baseUrl", "http://203.0.113.10:8000/");
        // HttpUrl.get throws IllegalArgumentException on a malformed value, so a bad app.baseUrl
        // stops start-up here.
        HttpUrl baseUrl = HttpUrl.get(base);
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        builder.baseUrl(baseUrl);
        AppConfig appConfig = AppConfig.getInstance();
        // The global entry is stored while holding the map's own lock, the object other users of
        // baseUrls can synchronize on.
        synchronized (appConfig.baseUrls) {
            appConfig.baseUrls.put("GLOBAL_BASE_URL_NAME", appConfig.parseUrl(base));
        }
        // If no global URL is stored yet, this base becomes it; otherwise the stored value is kept
        // and only baseUrlChanged is set to true.
        if (TextUtils.isEmpty(appConfig.globalBaseUrl)) {
            appConfig.globalBaseUrl = base;
        } else {
            appConfig.baseUrlChanged = true;
        }
        if (!header.isEmpty()) {
            apiClient.headers.putAll(header);
        }
        apiClient.setTimeout(30L);
        final Context appContext = getApplicationContext();
        // NotificationTask and StartupTask run on the shared executor, so onCreate returns without
        // waiting for either to finish.
        ExecutorHolder.get().executor.execute(new NotificationTask(appContext));
        CameraConfig.context = appContext;
        ExecutorHolder.get().executor.execute(StartupTask::start);
        // The second null test inside the lock stops two threads that both passed the first test
        // from each creating a CacheManager.
        if (CacheManager.instance == null) {
            synchronized (CacheManager.class) {
                if (CacheManager.instance == null) {
                    CacheManager.instance = new CacheManager(appContext, "MMKVDAta");
                }
            }
        }
        String lang = CacheManager.getInstance().decodeString("language");
        // A null or empty value, or "CHINA", selects Simplified Chinese, and any other stored
        // value selects English; for example, "ENGLISH" and "FR" both give Locale.ENGLISH.
        if (TextUtils.isEmpty(lang) || "CHINA".equals(lang)) {
            LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false);
        } else {
            LanguageUtils.applyLanguage(Locale.ENGLISH, false);
        }
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(false)//调试的时候请打开日志，方便排错
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        // From here on, VideoViewManager hands video views this configuration: logging off and
        // IjkPlayer as the engine.
        VideoViewManager.setConfig(config);
        BGASwipeBackManager swipeBackManager = BGASwipeBackManager.getInstance();
        // The manager follows activities through lifecycle callbacks, and WebView and SurfaceView
        // are added to its problem view classes.
        registerActivityLifecycleCallbacks(swipeBackManager);
        swipeBackManager.problemViewClasses.add(WebView.class);
        swipeBackManager.problemViewClasses.add(SurfaceView.class);
    }
}

/*
 * Keeps named base URLs and an OkHttp interceptor that rewrites each request's scheme, host and
 * port to the URL stored as "GLOBAL_BASE_URL_NAME"; requests pass untouched when none is stored.
 * The singleton is created lazily with double-checked locking on a volatile field.
 */
package app.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Base-URL registry. App registers the global base URL under "GLOBAL_BASE_URL_NAME"; the
 * interceptor sends every request to that URL's scheme, host and port.
 */
public class AppConfig {

    public static volatile AppConfig instance;

    public final Map<String, HttpUrl> baseUrls = new HashMap<>();
    public String globalBaseUrl;
    public boolean baseUrlChanged;

    public final Interceptor interceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl global;
            // Reads lock on baseUrls, so code that writes the map must synchronize on it too,
            // because a HashMap has no locking of its own.
            synchronized (baseUrls) {
                global = baseUrls.get("GLOBAL_BASE_URL_NAME");
            }
            if (global == null) {
                return chain.proceed(request);
            }
            // Only scheme, host and port change; the request keeps its own path and query, and no
            // path from the global URL is added.
            HttpUrl url = request.url().newBuilder()
                    .scheme(global.scheme())
                    .host(global.host())
                    .port(global.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    };

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public HttpUrl parseUrl(String url) {
        return HttpUrl.get(url);
    }
}

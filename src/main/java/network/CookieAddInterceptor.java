/*
 * OkHttp interceptor that reads the cookie string saved under the request's host in the "cookie"
 * preferences and adds it as a Cookie header before passing the request on.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends the cookies that CookieSaveInterceptor saved for the request's host.
 */
public class CookieAddInterceptor implements Interceptor {

    public final SharedPreferences prefs;

    public CookieAddInterceptor(Context context) {
        prefs = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The lookup uses the host only, so every path and port of that host gets the same
        // cookies. A host with nothing saved is sent unchanged.
        String cookies = prefs.getString(request.url().host(), null);
        if (cookies != null) {
            request = request.newBuilder().addHeader("Cookie", cookies).build();
        }
        return chain.proceed(request);
    }
}

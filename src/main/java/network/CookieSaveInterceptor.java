/*
 * OkHttp interceptor that runs the request first and then inspects the response. It joins the
 * name=value part of every Set-Cookie header into one cookie string and stores it under the
 * request host. CookieAddInterceptor reads the same preferences file, so the two must use the same
 * file name.
 */
package network;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Saves the cookies a response sets, per host, in the "cookie" preferences; CookieAddInterceptor
 * sends them back.
 */
public class CookieSaveInterceptor implements Interceptor {

    public final SharedPreferences prefs;

    public CookieSaveInterceptor(Context context) {
        prefs = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        // A response without Set-Cookie headers leaves the host's saved entry as it was.
        if (!setCookies.isEmpty()) {
            StringBuilder cookies = new StringBuilder();
            for (String setCookie : setCookies) {
                // Only "name=value" is kept; the attributes after the first ';' are dropped.
                if (cookies.length() > 0) {
                    cookies.append("; ");
                }
                // For example, "a=1; Path=/" and "b=2; HttpOnly" are saved as "a=1; b=2".
                cookies.append(setCookie.split(";")[0]);
            }
            // Each response that sets cookies replaces the host's whole entry, so saved cookies
            // that this response does not repeat are dropped. apply writes to disk asynchronously.
            prefs.edit().putString(chain.request().url().host(), cookies.toString()).apply();
        }
        return response;
    }
}

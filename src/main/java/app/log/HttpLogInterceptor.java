/*
 * OkHttp interceptor that writes three log lines per call under the tag HTTP: the outgoing method
 * and URL, then the status, URL and elapsed milliseconds, then the body text.
 */
package app.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP logging interceptor: logs each request line, the response code and time, and the first
 * 64 KB of the response body, at the android.util.Log priority in {@code level}.
 */
public class HttpLogInterceptor implements Interceptor {

    public int level = Log.INFO;

    /** The level app.log.Logs starts at. */
    public enum LogLevel {
        DEFAULT
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.println(level, "HTTP", "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds become milliseconds by truncation: 250,400,000 ns logs as 250ms.
        long ms = (System.nanoTime() - start) / 1000000L;
        Log.println(level, "HTTP", "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        // peekBody copies up to 64 KB without consuming the body, so the caller can still read all
        // of it.
        Log.println(level, "HTTP", response.peekBody(64 * 1024).string());
        return response;
    }
}

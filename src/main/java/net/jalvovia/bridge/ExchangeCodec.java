/*
 * Declares what a codec provides for one HTTP exchange: writing request headers and opening a body
 * sink, flushing and finishing the request, reading response headers (possibly null), opening a
 * body source, reporting content length, and cancelling.
 */
package net.jalvovia.bridge;

import okio.Sink;
import okio.Source;

import java.io.IOException;

import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.Request;

public interface ExchangeCodec {
    void cancel();

    Sink createRequestBody(Request request, long contentLength);

    okhttp3.internal.connection.RealConnection connection();

    void finishRequest();

    void flushRequest();

    Source openResponseBody(Response response);

    @Nullable
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;
}

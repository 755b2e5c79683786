package net.jalvovia.bridge;

import a9.x_2;
import a9.y_2;

import java.io.IOException;

import javax.annotation.Nullable;

import o8.d0_2;
import o8.z_2;

/**
 * Per-exchange I/O, used in order: request headers, body, finish and flush, then response headers
 * and body.
 */
public interface ExchangeCodec {
    void cancel();

    x_2 createRequestBody(z_2 request, long contentLength);

    r8.e_2 connection();

    void finishRequest();

    void flushRequest();

    y_2 openResponseBody(d0_2 response);

    /**
     * Nullable, so callers must handle a missing builder.
     */
    @Nullable
    d0_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(d0_2 response);

    void writeRequestHeaders(z_2 request) throws IOException;
}

package net.jalvovia.bridge;

import okio.BufferedSink;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http.HttpMethod;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.connection.Exchange;

/**
 * Writes the request over the chain's exchange and builds the response from what the server sends
 * back.
 */
public final class CallServerInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Exchange exchange = realChain.exchange();
        // Without an exchange there is nothing to write to, so the chain must carry one.
        if (exchange == null) {
            throw new IllegalStateException();
        }
        Request request = realChain.request();
        // Taken before the headers are written; becomes the response's sentRequestAtMillis, while
        // receivedResponseAtMillis is taken after headers are read.
        long sentRequestMillis = System.currentTimeMillis();
        exchange.writeRequestHeaders(request);
        Response.Builder responseBuilder = null;
        boolean responseHeadersStarted = false;
        // When HttpMethod.permitsRequestBody(request.method()) is false or there is no body, the
        // request side ends right after the headers.
        if (!HttpMethod.permitsRequestBody(request.method()) || request.body() == null) {
            exchange.noRequestBody();
        } else {
            // With Expect: 100-continue the request is finished and headers read before any body.
            // A non-null builder skips the body.
            if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                exchange.finishRequest();
                exchange.responseHeadersStart();
                responseBuilder = exchange.readResponseHeaders(true);
                responseHeadersStarted = true;
            }
            if (responseBuilder == null) {
                BufferedSink bufferedSink = okio.Okio.buffer(exchange.createRequestBody(request, false));
                request.body().writeTo(bufferedSink);
                bufferedSink.close();
            } else {
                // Body never sent: the request side is closed, and the connection gets
                // noNewExchanges() unless it is multiplexed.
                exchange.noRequestBody();
                if (!exchange.connection().isMultiplexed()) {
                    exchange.connection().noNewExchanges();
                }
            }
        }
        exchange.flushRequest();
        if (!responseHeadersStarted) {
            exchange.responseHeadersStart();
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false);
        }
        responseBuilder.request(request);
        responseBuilder.handshake(exchange.connection().handshake());
        responseBuilder.sentRequestAtMillis(sentRequestMillis);
        responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
        Response response = responseBuilder.build();
        int code = response.code();
        // 100 is an interim status. The following headers are read once more, keeping the original
        // sent time.
        if (code == 100) {
            Response.Builder continueBuilder = exchange.readResponseHeaders(false);
            continueBuilder.request(request);
            continueBuilder.handshake(exchange.connection().handshake());
            continueBuilder.sentRequestAtMillis(sentRequestMillis);
            continueBuilder.receivedResponseAtMillis(System.currentTimeMillis());
            response = continueBuilder.build();
            code = response.code();
        }
        exchange.responseHeadersEnd(response);
        // A WebSocket upgrade (101) gets Util.EMPTY_RESPONSE instead of a stream opened on the
        // exchange.
        if (this.forWebSocket && code == 101) {
            Response.Builder emptyBodyBuilder = response.newBuilder();
            emptyBodyBuilder.body(okhttp3.internal.Util.EMPTY_RESPONSE);
            response = emptyBodyBuilder.build();
        } else {
            Response.Builder bodyBuilder = response.newBuilder();
            okhttp3.ResponseBody body;
            // The reported length is both handed to the body wrapper and recorded as the
            // body's length.
            body = exchange.openResponseBody(response);
            bodyBuilder.body(body);
            response = bodyBuilder.build();
        }
        // Connection: close in the request's or the response's headers calls noNewExchanges().
        if ("close".equalsIgnoreCase(response.request().header("Connection")) || "close".equalsIgnoreCase(response.header("Connection"))) {
            exchange.connection().noNewExchanges();
        }
        // 204 and 205 must carry no body, so a positive length fails, e.g. "HTTP 204 had non-zero
        // Content-Length: 5". Zero or negative passes.
        if ((code == 204 || code == 205) && response.body().contentLength() > 0L) {
            StringBuilder sb = new StringBuilder();
            sb.append("HTTP ");
            sb.append(code);
            sb.append(" had non-zero Content-Length: ");
            sb.append(response.body().contentLength());
            throw new ProtocolException(sb.toString());
        }
        return response;
    }
}

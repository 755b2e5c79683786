package net.jalvovia.bridge;

import a9.s_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;

import l7.k_2;

import o8.d0_2;
import o8.t_2;
import o8.z_2;

import net.jalvovia.bridge.f_2;
import net.jalvovia.bridge.g_2;

/**
 * Writes the request over the chain's exchange and builds the response from what the server sends
 * back.
 */
public final class CallServerInterceptor implements t_2 {
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override // o8.t_2
    public d0_2 a(t_2.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        r8.c_2 exchange = realChain.c;
        // Without an exchange there is nothing to write to, so the chain must carry one.
        if (exchange == null) {
            throw new IllegalStateException();
        }
        z_2 request = realChain.e;
        // Taken before the headers are written; becomes the response's k, while l is taken after
        // headers are read.
        long sentRequestMillis = System.currentTimeMillis();
        try {
            Objects.requireNonNull(exchange.b);
            exchange.d.writeRequestHeaders(request);
            Objects.requireNonNull(exchange.b);
        } catch (IOException e) {
            Objects.requireNonNull(exchange.b);
            exchange.e(e);
            throw e;
        }
        d0_2.a_2 responseBuilder = null;
        boolean responseHeadersStarted = false;
        // When k_2.d(request.b) is false or there is no body, the request side ends right after
        // the headers.
        if (!k_2.d(request.b) || request.d == null) {
            exchange.a.d(exchange, true, false, null);
        } else {
            // With Expect: 100-continue the request is finished and headers read before any body.
            // A non-null builder skips the body.
            if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                try {
                    // keeps the IOException handler below compilable
                    if (false) {
                        throw (IOException) null;
                    }
                    exchange.d.finishRequest();
                } catch (IOException e) {
                    Objects.requireNonNull(exchange.b);
                    exchange.e(e);
                    throw e;
                }
                Objects.requireNonNull(exchange.b);
                responseBuilder = exchange.d(true);
                responseHeadersStarted = true;
            }
            if (responseBuilder == null) {
                Objects.requireNonNull(request.d);
                s_2 bufferedSink = new s_2(exchange.c(request, false));
                request.d.c(bufferedSink);
                bufferedSink.close();
            } else {
                // Body never sent: the request side is closed, and the connection gets i() unless
                // exchange.b().g() holds.
                exchange.a.d(exchange, true, false, null);
                if (!exchange.b().g()) {
                    exchange.d.connection().i();
                }
            }
        }
        try {
            // keeps the IOException handler below compilable
            if (false) {
                throw (IOException) null;
            }
            exchange.d.flushRequest();
        } catch (IOException e) {
            Objects.requireNonNull(exchange.b);
            exchange.e(e);
            throw e;
        }
        if (!responseHeadersStarted) {
            Objects.requireNonNull(exchange.b);
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.d(false);
        }
        responseBuilder.a = request;
        responseBuilder.e = exchange.b().f;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();
        d0_2 response = responseBuilder.a();
        int code = response.j;
        // 100 is an interim status. The following headers are read once more, keeping the original
        // sent time.
        if (code == 100) {
            d0_2.a_2 continueBuilder = exchange.d(false);
            continueBuilder.a = request;
            continueBuilder.e = exchange.b().f;
            continueBuilder.k = sentRequestMillis;
            continueBuilder.l = System.currentTimeMillis();
            response = continueBuilder.a();
            code = response.j;
        }
        Objects.requireNonNull(exchange.b);
        // A WebSocket upgrade (101) gets body p8.d_2.d instead of a stream opened on the exchange.
        if (this.forWebSocket && code == 101) {
            d0_2.a_2 emptyBodyBuilder = new d0_2.a_2(response);
            emptyBodyBuilder.g = p8.d_2.d;
            response = emptyBodyBuilder.a();
        } else {
            d0_2.a_2 a2Builder = new d0_2.a_2(response);
            g_2 body;
            try {
                // keeps the IOException handler below compilable
                if (false) {
                    throw (IOException) null;
                }
                Objects.requireNonNull(exchange.b);
                String contentTypeOrNull = response.m.c("Content-Type");
                if (contentTypeOrNull == null) {
                    contentTypeOrNull = null;
                }
                // This reported length is both handed to the body wrapper and recorded as the
                // body's length.
                long trailersContentLength = exchange.d.reportedContentLength(response);
                a9.t_2 bodySource = new a9.t_2(exchange.new b_2(exchange.d.openResponseBody(response), trailersContentLength));
                body = new g_2(contentTypeOrNull, trailersContentLength, bodySource);
            } catch (IOException e) {
                Objects.requireNonNull(exchange.b);
                exchange.e(e);
                throw e;
            }
            a2Builder.g = body;
            response = a2Builder.a();
        }
        // Connection: close in either response.h.c or response.m calls i() on the connection.
        if ("close".equalsIgnoreCase(response.h.c.c("Connection")) || "close".equalsIgnoreCase(response.m.c("Connection"))) {
            exchange.d.connection().i();
        }
        // 204 and 205 must carry no body, so a positive length fails, e.g. "HTTP 204 had non-zero
        // Content-Length: 5". Zero or negative passes.
        if ((code == 204 || code == 205) && response.n.e() > 0L) {
            StringBuilder sb = new StringBuilder();
            sb.append("HTTP ");
            sb.append(code);
            String str = " had non-zero Content-Length: ";
            sb.append(str);
            sb.append(response.n.e());
            throw new ProtocolException(sb.toString());
        }
        return response;
    }
}

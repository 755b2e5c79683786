/*
 * Parses the queued text as a JSON array of bridge messages and routes each entry in order through
 * the web view's shared maps. An entry with a responseId completes a pending native call from
 * responseCallbacks. Any other entry goes to the handler registered under its handlerName,
 * together with a JsResponseCallback if it asked for a reply.
 */
package com.altavex.arch.view.js;

import android.text.TextUtils;

import app.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import bridge.BridgeMessage;

/**
 * 处理js请求
 */
public class JsMessageDispatcher implements WVJBWebView.MessageQueueListener {

    public final WVJBWebView webView;

    public JsMessageDispatcher(WVJBWebView wvjbWebView) {
        this.webView = wvjbWebView;
    }

    @Override
    public void onMessageQueue(String value) {
        // Null or empty text means nothing is queued, so no parsing is attempted.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Logger.debug("messageQueueString---", value);
        try {
            JSONArray messages = new JSONArray(value);
            int length = messages.length();
            for (int i = 0; i < length; i++) {
                BridgeMessage message = webView.parseMessage(messages.getJSONObject(i));
                String responseId = message.responseId;
                if (responseId != null) {
                    // a response to a call made from the native side
                    WVJBWebView.ResponseCallback callback = webView.responseCallbacks.remove(responseId);
                    if (callback != null) {
                        callback.respond(message.responseData);
                    }
                } else {
                    JsResponseCallback responseCallback = null;
                    String callbackId = message.callbackId;
                    if (callbackId != null) {
                        // Without a callbackId the handler gets a null responder, so no reply can
                        // be sent.
                        responseCallback = new JsResponseCallback(webView, callbackId);
                    }
                    WVJBWebView.MessageHandler handler = webView.messageHandlers.get(message.handlerName);
                    if (handler != null) {
                        handler.handle(message.data, responseCallback);
                    } else {
                        Logger.debug("WebViewJavascriptBridge", "No handler for message from JS:" + message.handlerName);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed array or entry ends the loop; entries before it have already been
            // dispatched.
            e.printStackTrace();
        }
    }

}

/*
 * Turns a handler's result into a reply for JavaScript, with responseId set to the callbackId
 * JavaScript sent and responseData set to the result.
 */
package com.altavex.arch.view.js;

import bridge.BridgeMessage;

/** 处理js消息回调给js */
public class JsResponseCallback implements WVJBWebView.ResponseCallback {

    public final WVJBWebView webView;

    public final String callbackId;

    public JsResponseCallback(WVJBWebView webView, String callbackId) {
        this.webView = webView;

        this.callbackId = callbackId;
    }

    @Override
    public void respond(Object data) {
        BridgeMessage responseMsg = new BridgeMessage();
        responseMsg.responseId = callbackId;
        responseMsg.responseData = data;
        // While the startup queue exists, replies wait in it instead of being sent.
        if (webView.startupMessageQueue != null) {
            webView.startupMessageQueue.add(responseMsg);
        } else {
            webView.sendMessage(responseMsg);
        }
    }

}

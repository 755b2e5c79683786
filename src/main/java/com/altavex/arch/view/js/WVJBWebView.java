/*
 * Runs a two-way message bridge between native code and page script using evaluateJavascript and
 * one injected interface object. A side that wants an answer tags its call with a callback id and
 * keeps the callback under that id; the other side replies with a message whose responseId equals
 * it, and on the script side that removes and runs the stored callback. Native calls made before
 * the first onPageFinished are held rather than lost.
 */
package com.altavex.arch.view.js;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridge.BridgeMessage;

/**
 * WebView with a JS bridge. The page gets window.WebViewJavascriptBridge (registerHandler,
 * callHandler); JS calls wait in a JS queue and WVJBInterface.notice() tells this view to fetch it
 * with evaluateJavascript, which JsEvaluateCallback and JsMessageDispatcher hand to messageHandlers
 * or to responseCallbacks. Native messages go to JS through sendMessage; until the page has loaded
 * they wait in startupMessageQueue.
 */
public class WVJBWebView extends WebView {

    public interface MessageQueueListener {
        void onMessageQueue(String messageQueue);
    }

    public interface ResponseCallback {
        void respond(Object data);
    }

    public interface MessageHandler {
        void handle(Object data, ResponseCallback callback);
    }

    /**
     * Injected after every page load; the early return stops a repeated injection from wiping
     * registered handlers and pending callbacks. Script callback ids run js_cb_1, js_cb_2 and so
     * on, kept apart from the native_cb_ ids.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var queue=[],callbacks={},handlers={},uid=0;"
            + "function post(m){queue.push(m);WVJBInterface.notice();}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_cb_'+(++uid);callbacks[id]=cb;m.callbackId=id;}post(m);},"
            + "_fetchQueue:function(){var s=JSON.stringify(queue);queue=[];return s;},"
            + "_handleMessageFromNative:function(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var r;if(m.callbackId){var c=m.callbackId;r=function(d){post({responseId:c,responseData:d});};}"
            + "var h=handlers[m.handlerName];if(h){h(m.data,r);}}};})();";

    public Map<String, MessageHandler> messageHandlers = new HashMap<>();
    public Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    public List<BridgeMessage> startupMessageQueue = new ArrayList<>();
    /**
     * Pre-incremented, so the first native callback id is native_cb_1; calls without a callback
     * leave the counter unchanged.
     */
    public long uniqueId = 0;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        // BRIDGE_JS runs only with JavaScript enabled, and the interface name below must match the
        // WVJBInterface.notice() call inside that script.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notice() {
                // JavascriptInterface methods run on a background thread while evaluateJavascript
                // must run on the UI thread, so the fetch is posted to this view's thread.
                post(WVJBWebView.this::flushMessageQueue);
            }
        }, "WVJBInterface");
        // Replaces any earlier WebViewClient; a client set later would drop both the script
        // injection and the startup replay.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
                // The field is nulled before the replay so that callHandler from now on sends at
                // once. Later page loads find it null and replay nothing.
                List<BridgeMessage> queued = startupMessageQueue;
                startupMessageQueue = null;
                if (queued != null) {
                    for (BridgeMessage message : queued) {
                        sendMessage(message);
                    }
                }
            }
        });
    }

    public void registerHandler(String handlerName, MessageHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, Object data, ResponseCallback callback) {
        BridgeMessage message = new BridgeMessage();
        message.handlerName = handlerName;
        message.data = data;
        if (callback != null) {
            message.callbackId = "native_cb_" + (++uniqueId);
            responseCallbacks.put(message.callbackId, callback);
        }
        // Before the first onPageFinished the list exists and the message waits in it; afterwards
        // the list is null and the message goes out immediately.
        if (startupMessageQueue != null) {
            startupMessageQueue.add(message);
        } else {
            sendMessage(message);
        }
    }

    /** Fetches the messages JS has queued. */
    public void flushMessageQueue() {
        // _fetchQueue returns the script queue as a JSON array string and empties it, so each
        // script message is fetched only once.
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue()",
                new JsEvaluateCallback(this, new JsMessageDispatcher(this)));
    }

    public BridgeMessage parseMessage(JSONObject json) {
        BridgeMessage message = new BridgeMessage();
        // optString falls back to null for a missing key, which leaves responseId null on a call
        // and handlerName null on a reply.
        message.callbackId = json.optString("callbackId", null);
        message.responseId = json.optString("responseId", null);
        message.handlerName = json.optString("handlerName", null);
        message.data = json.opt("data");
        message.responseData = json.opt("responseData");
        return message;
    }

    public void sendMessage(BridgeMessage message) {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unset fields are absent in the script, and its
            // responseId and callbackId checks treat them as missing.
            json.putOpt("callbackId", message.callbackId);
            json.putOpt("responseId", message.responseId);
            json.putOpt("handlerName", message.handlerName);
            json.putOpt("data", message.data);
            json.putOpt("responseData", message.responseData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + json + ")", null);
    }
}

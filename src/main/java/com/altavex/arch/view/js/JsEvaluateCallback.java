/*
 * Takes the string a JavaScript evaluation returns, unquotes escaped nested JSON objects inside
 * it, decodes the outer JSON string literal and passes the text to the listener. With a null
 * listener the value is dropped.
 */
package com.altavex.arch.view.js;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import app.log.Logger;

import com.blankj.utilcode.util.GsonUtils;

public class JsEvaluateCallback implements ValueCallback {

    public final WVJBWebView.MessageQueueListener listener;

    public JsEvaluateCallback(WVJBWebView wvjbWebView, WVJBWebView.MessageQueueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveValue(Object result) {
        String value = (String) result;
        if (listener != null) {
            Logger.debug("value11111---", value);
            // Both markers must be present; then the escaped quote before an inner object's
            // opening brace and the one after its closing "]}" become "\{" and "\}", so the inner
            // object is no longer a quoted string.
            if (value.contains(":\\\"{") && value.contains("]}\\\"}]")) {
                value = value.replace(":\\\"{", ":\\{").replace("]}\\\"}]", "]}\\}]");
            }
            // Same rewrite for a "data" field whose value is a quoted object ending in "}\"}]".
            if (value.contains("\\\"data\\\":\\\"{") && value.contains("}\\\"}]")) {
                value = value.replace("\\\"data\\\":\\\"{", "\\\"data\\\":\\{").replace("}\\\"}]", "}\\}]");
            }
            Logger.debug("value22222----", value);
            if (!TextUtils.isEmpty(value) && value.startsWith("\"") && value.endsWith("\"")) {
                // Decodes the JSON string literal, e.g. "[{\"a\":\"b\\\"c\"}]" becomes
                // [{"a":"b\"c"}]. A nested object unwrapped above (marked by "\{") has its
                // backslashes stripped instead.
                value = value.contains("\\{") ? value.substring(1, value.length() - 1).replaceAll("\\\\", "")
                        : GsonUtils.fromJson(value, String.class);
            }
            Logger.debug("value33333----", value);
            listener.onMessageQueue(value);
        }
    }

}

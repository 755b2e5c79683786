/*
 * Checks two ARouter routes and the JS bridge. navigate() turns a Postcard into the Intent the
 * router starts, and that Intent then builds the photo viewer or the web viewer. The photo viewer
 * must show the current page and the total from the urls and position extras. The web viewer must
 * load its loadUrl extra, pass a queued page message to the registered handler, and refuse mixed
 * content.
 */
package com.altavex.arch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altavex.arch.view.js.JsEvaluateCallback;
import com.altavex.arch.view.js.JsMessageDispatcher;
import com.altavex.arch.view.js.WVJBWebView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import instrument.StandInInstrument;

/** Job 15: the photo and web routes with their extras, and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ArchRoutesTest {

    @Test
    public void photoRouteShowsPageOfTotal() {
        // These files don't exist; the counters depend only on the list size and the position.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("file:///nowhere/1.png", "file:///nowhere/2.png", "file:///nowhere/3.png"));
        Intent intent = navigate(ARouter.getInstance().build("/arch/photo").withSerializable("urls", urls).withInt("position", 1));
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Position is zero-based, so position 1 shows "2" of "3"; moving the pager to item 2 then
        // shows "3".
        assertEquals("2", ((TextView) activity.binding.llCount.getChildAt(0)).getText().toString());
        assertEquals("3", activity.binding.tvLabel.getText().toString());

        activity.binding.vpPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) activity.binding.llCount.getChildAt(0)).getText().toString());
    }

    @Test
    public void webRouteLoadsItsUrlAndBridgeReachesHandler() {
        Intent intent = navigate(ARouter.getInstance().build("/arch/webview")
                .withString("loadUrl", "http://127.0.0.1/page.html").withString("titleName", "Page"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WVJBWebView webView = activity.binding.webView;
        // The loadUrl extra is what the WebView actually loaded.
        assertEquals("http://127.0.0.1/page.html", shadowOf(webView).getLastLoadedUrl());

        List<Object> received = new ArrayList<>();
        // The handler records the data of each message routed to "share".
        webView.registerHandler("share", (data, callback) -> received.add(data));
        // The value evaluateJavascript gives back for the page's queued call.
        new JsEvaluateCallback(webView, new JsMessageDispatcher(webView))
                .onReceiveValue("\"[{\\\"handlerName\\\":\\\"share\\\",\\\"data\\\":\\\"hello\\\",\\\"callbackId\\\":\\\"js_cb_1\\\"}]\"");
        assertEquals(Arrays.asList("hello"), received);
        // a quote in the data keeps its place (JSON.stringify escapes it, the literal escapes it again)
        new JsEvaluateCallback(webView, new JsMessageDispatcher(webView)).onReceiveValue(
                new Gson().toJson("[{\"handlerName\":\"share\",\"data\":\"say \\\"hi\\\"\"}]"));
        assertEquals(Arrays.asList("hello", "say \"hi\""), received);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    private static Intent navigate(com.alibaba.android.arouter.facade.Postcard postcard) {
        // Starts the instrument and lets app start-up settle for 1 s before routing.
        StandInInstrument.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        Intent intent = null;
        // Polls up to 100 times, with 20 ms of looper time each, for the Intent the router
        // started; it gives null if none came.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }
}

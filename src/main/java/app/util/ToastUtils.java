/*
 * Shows short toasts from any thread and drops repeats of the same text within one second of the
 * window start. The window start and the last shown text are static and shared by all callers
 * without locking.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.context.AppContext;

import stack.ActivityStack;

import java.util.Objects;

public class ToastUtils {

    /**
     * Set only when a toast is actually shown, which for a background caller happens later on the
     * main thread. Example: A at 0 ms shows; B at 300 ms shows because the text differs; A at 600
     * ms shows again because the last text is now B.
     */
    public static String lastToastMessage;
    /**
     * Start of the current one-second window, not the time of the last toast.
     */
    public static long lastToastTime;

    /**
     * 在主线程弹出Toast，1秒内相同的message不重复弹出
     */
    public static void showToast(final Context context, final String message) {
        //本次即将显示的message与上次弹出的message一致，并且与上次间隔在1秒内时不显示
        long currentTimeMillis = System.currentTimeMillis();
        // Example: the same text at 0, 500 and 1200 ms shows at 0 and 1200; the 500 ms call falls
        // inside the 1000 ms window.
        boolean messageTooFast = currentTimeMillis - lastToastTime < 1000;
        // The window restarts only when 1000 ms have passed, so a different message shown inside
        // it does not move the start.
        if (!messageTooFast) {
            //间隔不小于1秒,更新上次显示的时间
            lastToastTime = currentTimeMillis;
        }
        //间隔不小于1秒或者是显示不同的message时才允许显示Toast
        if (!messageTooFast||!TextUtils.equals(message, lastToastMessage)) {
            // Throws NullPointerException if ActivityStack has no instance, before any toast is
            // built.
            Objects.requireNonNull(ActivityStack.getInstance());
            Context appContext = context.getApplicationContext();
            Handler mainHandler = AppContext.handler;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Objects.requireNonNull(ActivityStack.getInstance());
                    Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.show();
                    //更新lastToastMessage
                    lastToastMessage = message;
                }
            };

            // On the main thread the toast is shown at once; from any other thread it is posted to
            // the main handler, and lastToastMessage changes only when the runnable runs.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
                toast.show();
                lastToastMessage = message;
            } else {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runnable.run();
                } else {
                    mainHandler.post(runnable);
                }
            }
        }
    }

}

package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the Bugly crash-report service: the real SDK reports to its outside server at start,
 * which can't be reached here. It only logs that reporting was asked for.
 */
public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
        // Sets no crash handler, unlike the SDK.
        Log.i("CrashReport", "crash reporting stand-in, app id " + appId);
    }
}

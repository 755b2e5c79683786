/*
 * Writes plain messages to Logger at info level under Logger's tag, and log simply forwards to
 * logInfo.
 */
package app.log;

import android.util.Log;

/**
 * 通用日志记录方法
 */
public final class Logs {

    public static void log(String tmsg){
        logInfo(tmsg);
    }

    // 加载本类时一并初始化日志配置
    private static HttpLogInterceptor.LogLevel mLevel = HttpLogInterceptor.LogLevel.DEFAULT;

    public static void logInfo(String msg) {
        Logger.println(Log.INFO, Logger.TAG, msg);
    }
}

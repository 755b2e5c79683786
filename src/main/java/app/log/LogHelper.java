/*
 * Debug-logs msg followed by value under tag: ("count=", 3) logs "count=3".
 */
package app.log;

/**
 * Logs a message with a number appended, under a tag, through {@link Logger}.
 */
public final class LogHelper {

    public static void log(String msg, int value, String tag) {
        Logger.debug(tag, msg + value);
    }
}

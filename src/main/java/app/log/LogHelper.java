package app.log;

/**
 * Logs a message with a number appended, under a tag, through {@link Logger2}.
 */
public final class LogHelper {

    public static void log(String msg, int value, String tag) {
        Logger2.debug(tag, msg + value);
    }
}

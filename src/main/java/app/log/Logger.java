/*
 * Central logging path: every helper ends in println, which runs the registered callbacks in list
 * order and reaches android.util.Log only if all of them return true.
 */
package app.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志工具
 *
 * <p>The app's one logger. Every message first goes to the callbacks in {@link #config}; a message
 * that any callback refuses (returns false) is dropped, the others go to android.util.Log under the
 * tag "Logger" unless a tag is given.
 */
public final class Logger {

    public static final String TAG = "Logger";

    /** Decides, per priority and message, whether a message is logged. */
    public interface Callback {
        boolean onEvent(int priority, String message);
    }

    public static final class Config {
        /**
         * Copy-on-write, so callbacks can be added or removed while another thread is iterating
         * over them in println.
         */
        public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    }

    public static final Config config = new Config();

    public static void println(int priority, String tag, String message) {
        // A null message is logged and passed to callbacks as the text "null".
        String text = message == null ? "null" : message;
        for (Callback callback : config.callbacks) {
            // The first callback that returns false ends the loop; later callbacks are not asked
            // and nothing is logged.
            if (!callback.onEvent(priority, text)) {
                return;
            }
        }
        Log.println(priority, tag, text);
    }

    public static void log(String message) {
        println(Log.INFO, TAG, message);
    }

    public static void info(String message) {
        println(Log.INFO, TAG, message);
    }

    public static void d(String message) {
        println(Log.DEBUG, TAG, message);
    }

    public static void debug(String tag, String message) {
        println(Log.DEBUG, tag, message);
    }

    public static void error(String message) {
        println(Log.ERROR, TAG, message);
    }
}

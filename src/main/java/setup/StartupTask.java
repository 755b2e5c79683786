/*
 * start() has an empty body, so calling it has no effect.
 */
package setup;

/**
 * Background start-up task queued by App.onCreate. It does nothing.
 */
public class StartupTask {
    public static void start() {
    }
}

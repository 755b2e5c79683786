package setup;

/**
 * Background start-up task queued by App.onCreate. Its work is not in the source, so it does
 * nothing.
 */
public class StartupTask {
    public static void start() {
    }
}

/*
 * Holds one process-wide executor that background work is submitted to; callers reach the same
 * instance through get() or INSTANCE.
 */
package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor (start-up tasks, notification parsing). One daemon
 * thread runs the tasks in the order they are queued (notification frames must be parsed in
 * arrival order) and never keeps the process alive.
 */
public class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();

    /**
     * Threads come only from this factory, each named app-worker; the executor keeps at most one
     * and replaces it if a task's exception ends it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorHolder get() {
        return INSTANCE;
    }
}

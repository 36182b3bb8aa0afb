package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The upgrade SDK's background worker: one thread, started by start() (or by the first task), on
 * which tasks run in the order given.
 */
public class ThreadRunner {

    private static ExecutorService executor;

    public static synchronized void start() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "upgrade-runner");
                t.setDaemon(true);
                return t;
            });
        }
    }

    public static void execute(Runnable task) {
        ExecutorService e;
        synchronized (ThreadRunner.class) {
            start();
            e = executor;
        }
        e.execute(task);
    }
}

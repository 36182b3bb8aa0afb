/*
 * Builds shared executors: DEFAULT_EXECUTOR, a bounded background pool, and SCHEDULE_EXECUTOR, a
 * named ThreadHandlerHolder. newThreadPool pairs a queue sized to the maximum pool size with a
 * discard-oldest rejection policy. NamedThreadFactory names threads per pool and applies the
 * Android thread priority from inside each new thread.
 */
package unnamed;

import android.os.Process;

import androidx.annotation.NonNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On an 8-core device the core size is max(2, 7) = 7; on one core it is 2; either way there
     * are at most 100 threads and 100 queued tasks.
     */
    public static final Executor DEFAULT_EXECUTOR = newThreadPool(Math.max(2, CPU_COUNT - 1),
            100, Process.THREAD_PRIORITY_BACKGROUND, "AsyncTask");
    public static final ThreadHandlerHolder SCHEDULE_EXECUTOR =
            new ThreadHandlerHolder<>("schedule");

    public static ThreadPoolExecutor newThreadPool(int corePoolSize, int maxPoolSize,
                                                   final int threadPriority, final String poolName) {
        TimeUnit unit = TimeUnit.SECONDS;
        // ThreadPoolExecutor adds threads beyond the core size only once this queue is full, so
        // extra threads appear only after maxPoolSize tasks are waiting.
        ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(maxPoolSize);
        ThreadFactory threadFactory = new NamedThreadFactory(poolName, threadPriority);
        // When threads and queue are both full, the oldest queued task is dropped without notice
        // to make room, instead of throwing.
        RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardOldestPolicy();
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                60, unit, workQueue, threadFactory, handler);
        // Core threads also exit after 60 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;
        public final int priority;

        public NamedThreadFactory(String poolName, int priority) {
            SecurityManager securityManager = System.getSecurityManager();
            // Threads join the security manager's group when one is installed, otherwise the
            // creating thread's group.
            group = (securityManager != null) ? securityManager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            // The static counter numbers pools across all factories and the instance counter
            // numbers threads, e.g. first factory AsyncTask gives P1-AsyncTask1, P1-AsyncTask2.
            namePrefix = "P" + poolNumber.getAndIncrement() + "-" + poolName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The priority is applied inside the new thread, not on the thread creating it
            Thread t = new Thread(group, () -> {
                // Process.getThreadPriority(0) reads the calling thread, which here is the pool
                // thread itself.
                if (Process.getThreadPriority(0) != priority) {
                    Process.setThreadPriority(priority);
                }
                r.run();
            }, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status from their creator; forcing non-daemon makes pool
            // threads the same whoever creates them.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            return t;
        }
    }
}

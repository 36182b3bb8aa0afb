/*
 * Runs Runnables in the background on one of two shared thread pools, which are built once when
 * the class loads and sized from the processor count. run sends LOCAL_WORK to the local pool and
 * every other work type to the network pool. Both pools get their threads from a single named
 * factory.
 */
package com.eldanex.storage;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTask {

    public static final int NETWORK_WORK = 100;

    public static final int LOCAL_WORK = 101;

    public static final ThreadPoolExecutor mNetworkThreadPool;

    public static final ThreadPoolExecutor mLocalThreadPool;

    static {
        // The count is raised to at least 4, so maxPoolSize is at least 3 and corePoolSize at
        // least 2. With 8 processors, the sizes are 7 and 6.
        int cpuNums = Runtime.getRuntime().availableProcessors();
        if (cpuNums < 4) {
            cpuNums = 4;
        }
        final int maxPoolSize = cpuNums - 1;
        final int corePoolSize = maxPoolSize - 1;
        final int keepAliveSeconds = 8;
        final ThreadFactory mThreadFactory = new NamedThreadFactory("crashCatch");
        // With an unbounded queue, ThreadPoolExecutor adds threads past the core size only when
        // the queue is full. So this pool runs at most corePoolSize threads and queues the rest.
        mNetworkThreadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), mThreadFactory);

        mLocalThreadPool = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), mThreadFactory);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final ThreadGroup group = Thread.currentThread().getThreadGroup();
        public final String namePrefix;
        public NamedThreadFactory(String namePrefix) {
            // poolNumber is static, so each factory gets the next number. Both pools share this
            // one factory, and so they share one prefix and one thread counter.
            this.namePrefix = namePrefix + "-" + poolNumber.getAndIncrement() + "-thread-";
        }
        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are forced to be non-daemon with normal priority, whatever the creating
            // thread had.
            Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon())
                thread.setDaemon(false);
            if (thread.getPriority() != Thread.NORM_PRIORITY)
                thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }

    /**
     * run command in sub-thread.
     */
    public static void run(Runnable runnable, int workType) {
        if (LOCAL_WORK == workType) {
            mLocalThreadPool.submit(runnable);
        } else {
            mNetworkThreadPool.submit(runnable);
        }
    }

}

/*
 * Lazily builds one MainThreadPoolExecutor per holder on the first getExecutor call. It uses
 * corePoolSize as the core thread count, a TaskQueue, the default thread factory and the abort
 * policy for rejections.
 */
package unnamed;

import queue.TaskQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder2 {

    /**
     * 核心线程数
     */
    public int corePoolSize = 3;

    /**
     * 等待时间单位
     */
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.HOURS;

    public MainThreadPoolExecutor executor;

    /**
     * Double-checked creation under the class lock means concurrent first calls create one
     * executor. corePoolSize is read only at that point, so changing it later has no effect.
     * Threads beyond the core idle for one hour, because MainThreadPoolExecutor passes a
     * keep-alive of 1 in this unit.
     */
    public final MainThreadPoolExecutor getExecutor() {
        if (this.executor == null) {
            synchronized (ExecutorHolder2.class) {
                if (this.executor == null) {
                    // 小于核心线程数的任务直接尝试启动新线程执行
                    // 大于核心线程数的任务则进入等待队列
                    // 队列满则启动线程池中的缓存线程(等待时间为 KEEP_ALIVE_UNIT)
                    // 若缓存线程也满则触发RejectedExecutionException提示线程池满
                    // 线程池满则根据AbortPolicy进行拒绝
                    this.executor = new MainThreadPoolExecutor(this.corePoolSize, KEEP_ALIVE_UNIT,
                            new TaskQueue(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }

        return executor;
    }
}

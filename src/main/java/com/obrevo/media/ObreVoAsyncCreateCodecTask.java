/*
 * Runs work objects off the caller's thread on one background thread, so queued tasks run one at a
 * time in the order they were submitted. getInstance hands out a shared instance. The public
 * constructor still lets each new instance own its own thread.
 */
package com.obrevo.media;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ObreVoAsyncCreateCodecTask {
    private static ObreVoAsyncCreateCodecTask sObreVoAsyncCreateCodecTask = null;

    private ExecutorService mThreadPool;

    public static ObreVoAsyncCreateCodecTask getInstance() {
        if (null == sObreVoAsyncCreateCodecTask) {
            sObreVoAsyncCreateCodecTask = new ObreVoAsyncCreateCodecTask();
        }
        return sObreVoAsyncCreateCodecTask;
    }

    public ObreVoAsyncCreateCodecTask() {
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    /**
     * The returned future yields true once WorkThread returns. If WorkThread throws, get() raises
     * an ExecutionException instead.
     */
    public FutureTask<Boolean> execute(final IObreVoWork iObreVoWork) {
        FutureTask<Boolean> futureTask;
        Callable<Boolean> callable = new Callable<Boolean>() {
            public Boolean call() {
                iObreVoWork.WorkThread();
                return true;
            }
        };
        futureTask = new FutureTask<>(callable);
        mThreadPool.execute(futureTask);
        return futureTask;
    }

    /**
     * Tasks already queued still run. Any execute call on this instance after this point is
     * rejected by the executor.
     */
    public void shutdown() {
        if (null != mThreadPool) {
            mThreadPool.shutdown();
        }
    }
}

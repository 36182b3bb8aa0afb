/*
 * Thread pool with a fixed maximum of 5 threads and a keep-alive of one unit of the given
 * TimeUnit. When the pool drains, it passes each pending entry to Recycler.recycle and posts a
 * NotifyTask to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import queue.TaskQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MainThreadPoolExecutor extends ThreadPoolExecutor {
    public MainThreadPoolExecutor(int i2, TimeUnit timeUnit, TaskQueue taskQueue, ThreadFactory threadFactory, AbortPolicy abortPolicy) {
        super(i2, 5, 1L, timeUnit, taskQueue, threadFactory, abortPolicy);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ArrayList pendingTasks;

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable runnable, Throwable th) {
        super.afterExecute(runnable, th);
        if (getActiveCount() == 1 && getQueue().size() == 0) {
            ArrayList arrayList = pendingTasks;
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = pendingTasks.iterator();
                while (it.hasNext()) {
                    Recycler.recycle(it.next());
                    mainHandler.post(new NotifyTask());
                }
                pendingTasks.clear();
            }
        }
    }
}

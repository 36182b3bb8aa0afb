/*
 * Lazily starts one HandlerThread named threadName and a Handler on its Looper, then posts and
 * removes runnables through that handler. Both are created on first use from any thread, and
 * nothing here quits the thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHandlerHolder<T extends Handler> {
    public volatile Looper looper;
    public volatile T handler;
    public String threadName;

    public ThreadHandlerHolder(String threadName) {
        this.threadName = threadName;
    }

    public synchronized Handler createHandler() {
        return new Handler(getLooper());
    }

    public T getHandler() {
        // Double-checked locking on a volatile field: the outer check skips the lock once the
        // handler exists, and the inner one stops two threads from both creating it.
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    // createHandler returns a plain Handler, so this cast to T is unchecked; a
                    // subclass needing a specific Handler type must override createHandler.
                    handler = (T) createHandler();
                }
            }
        }
        return handler;
    }

    public final synchronized Looper getLooper() {
        if (looper == null) {
            HandlerThread handlerThread = new HandlerThread(threadName);
            // HandlerThread.getLooper blocks until the started thread has prepared its Looper, so
            // start must come first.
            handlerThread.start();
            looper = handlerThread.getLooper();
        }
        return looper;
    }

    public void postDelayed(Runnable runnable, long time) {
        getHandler().postDelayed(runnable, time);
    }

    public void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }
}

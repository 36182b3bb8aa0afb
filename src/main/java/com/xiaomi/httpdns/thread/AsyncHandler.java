package com.xiaomi.httpdns.thread;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * @Desc 在独立的 HandlerThread 上处理异步任务
 */
public class AsyncHandler {

    /**
     * Both fields are null until start runs. They are static, yet start locks the instance.
     */
    public static Handler handler;
    public static HandlerThread handlerThread;

    public static final class SingleHolder {
        public static final AsyncHandler instance = new AsyncHandler();
    }

    /**
     * 启动 HandlerThread 并创建对应的 Handler
     */
    public synchronized void start() {
        // The check makes repeated calls do nothing, so only one thread is ever started.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("Async_Handler_Thread");
            handlerThread.start();
            // The looper is read only after start(), so that the thread has one.
            handler = new Handler(handlerThread.getLooper());
        }
    }


}

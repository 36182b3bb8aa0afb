/*
 * Runs queued Runnable tasks on one background worker thread. While work is queued, the thread
 * makes a pass every FREQUENCY_INTERVAL milliseconds; while the queue is empty, it waits on sLock.
 * init() must run first, because it creates sWorkList and starts the thread. exec() appends a
 * WorkItem and notifies the lock. Each update() pass runs the items that are due and counts down
 * the rest. clear() sets sClearMark and wakes the worker so its loop exits.
 */
package com.mi.milink.sdk.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 类 <code>JCoroutine.java</code>
 * <p/>
 * 模拟一个协程
 *
 */
public class JCoroutine {

    /**
     * Serves both as the sleep in milliseconds between passes and as the amount taken off each
     * pending item's delay per pass.
     */
    public static final int FREQUENCY_INTERVAL = 100;

    public static LinkedList<WorkItem> sWorkList;
    public static Thread sThread;
    public static final Object sLock = new Object();
    public static boolean sClearMark;

    private JCoroutine() {

    }

    /***
     * 初始化
     */
    public static void init() {
        sClearMark = false;
        sWorkList = new LinkedList<WorkItem>();

        sThread = new Thread("Milink-Jcoroutione") {
            public void run() {
                super.run();
                while (true) {
                    try {

                        synchronized (sLock) {
                            // Waits only when the queue is empty; exec() and clear() notify under
                            // this same lock, which wakes the worker for new work or to stop.
                            if (sWorkList.size() == 0) {
                                sLock.wait();
                            }
                        }

                        if (sClearMark) {
                            break;
                        }
                        update();
                        // Sleeps outside the lock, so exec() and remove() can change the queue
                        // between passes.
                        Thread.sleep(FREQUENCY_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        sThread.start();

    }

    /**
     * 添加一个任务
     *
     * @param runnable 任务内容
     */
    public static void exec(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        exec(runnable, 0);
    }

    public static void exec(Runnable runnable, float delayFrame) {
        if (runnable == null) {
            return;
        }
        // A negative delay is clamped to 0, so the item runs on the next pass.
        if (delayFrame < 0) {
            delayFrame = 0;
        }
        synchronized (sLock) {
            WorkItem item = new WorkItem();
            item.delay = delayFrame;
            item.task = runnable;
            sWorkList.add(item);
            sLock.notify();
        }

    }

    /**
     * 移除一个任务
     *
     * @param runnable 任务内容
     * @return 参数不为null时总是返回true
     */
    public static boolean remove(Runnable runnable) {

        if (runnable == null) {
            return false;
        }
        synchronized (sLock) {
            Iterator<WorkItem> ite = sWorkList.iterator();
            while (ite.hasNext()) {
                WorkItem tWorkItem = ite.next();
                if (tWorkItem.task == runnable) {
                    ite.remove();
                }
            }
            // Returns true whether or not anything matched; every item holding this same Runnable
            // instance is removed.
            return true;
        }

    }

    private static void update() {

        synchronized (sLock) {

            List<WorkItem> tList = new ArrayList<WorkItem>();// 存储要移除的数据
            // Iterates a snapshot so a running task may call exec() or remove(); the lock is
            // reentrant for this thread.
            Iterator<WorkItem> ite = new ArrayList<WorkItem>(sWorkList).iterator();
            while (ite.hasNext()) {
                WorkItem tWorkItem = ite.next();

                // A null item or task ends the whole pass at once, before the removal step.
                if (tWorkItem == null || tWorkItem.task == null) {// 出现异常
                    return;
                }

                // Skips items that a task run earlier in this pass removed from the live list.
                if (!sWorkList.contains(tWorkItem)) {
                    continue;
                }

                if (tWorkItem.delay <= 0.0F) {
                    try {
                        tWorkItem.task.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    tList.add(tWorkItem);
                } else {
                    // Example: a delay of 250 becomes 150, then 50, then -50 over three passes,
                    // and the task runs on the fourth pass.
                    tWorkItem.delay -= FREQUENCY_INTERVAL;
                }

            }

            if (tList.size() > 0) {
                sWorkList.removeAll(tList);
            }
        }
    }

    public static void clearAll() {

        synchronized (sLock) {
            sWorkList.clear();

        }

    }

    /**
     * 停止
     */
    public static void clear() {

        sClearMark = true;

        synchronized (sLock) {

            sLock.notify();

        }

        try {
            // Waits at most FREQUENCY_INTERVAL ms for the worker to exit, so a task still running
            // can outlast this call.
            sThread.join(FREQUENCY_INTERVAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class WorkItem {
        public float delay;
        public Runnable task;
    }

}

/*
 * Runs one tick of a main-thread block check against the shared AnrWatchdog state, then reposts
 * the watchdog's reporter on its worker handler one second later. Each tick increments blockCount.
 * Once blockCount reaches maxBlockCount, with no debugger attached, neither running nor blocked
 * set, and the last ping older than timeoutMs, the tick polls ActivityManager for this process
 * being reported as not responding. It calls NativeHandler to dump a trace on a match, or once
 * checkIntervalMs has passed since the block was noted. Setting blocked makes the end of run reset
 * the watchdog state.
 */
package evdato;

import android.app.ActivityManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import unnamed.AnrWatchdog;

public final class AnrCheckRunnable implements Runnable {

    public final AnrWatchdog watchdog;

    public AnrCheckRunnable(AnrWatchdog watchdog) {
        this.watchdog = watchdog;
    }

    @Override
    public final void run() {
        // blockCount counts ticks since it was last cleared; with the one-second repost at the end
        // of run it roughly tracks seconds, which is why the log reports it in seconds.
        watchdog.blockCount++;
        if (!watchdog.running && !AnrWatchdog.isDebuggerAttached(watchdog)) {
            Log.w("evdato", "mThreadRunnable: main thread may be block at least " + watchdog.blockCount + " s");
        }
        if (watchdog.blockCount >= watchdog.maxBlockCount) {
            // Stamped before polling starts so the loop below can measure how long it has been
            // waiting.
            watchdog.lastBlockTime = System.currentTimeMillis();
            if (!watchdog.running && !AnrWatchdog.isDebuggerAttached(watchdog) && !watchdog.blocked) {
                Log.e("evdato", "ANR->main thread may be block at least " + watchdog.blockCount + " s ");
                // Example: with timeoutMs 30000 as set by CrashInitializer, a ping recorded 20 s
                // ago gives 20000, which is inside the window, so nothing is polled or dumped.
                long lastAnrInterval = System.currentTimeMillis() - watchdog.lastPingTime;
                if (lastAnrInterval <= watchdog.timeoutMs) {
                    Log.d("evdato", "less than minAnrIntervalTime!!!");
                } else {
                    if (null == watchdog.activityManager) {
                        Log.e("evdato", "mActivityManager is null....");
                    } else {
                        int myPid = android.os.Process.myPid();
                        // Each pass sleeps 500 ms, so with sampleCount 50 polling lasts up to
                        // about 25 s; a dump ends the loop early.
                        for (int i = 0; i < watchdog.sampleCount; ++ i) {
                            // When polling itself has taken checkIntervalMs, the trace is dumped
                            // without waiting for the system to report this process.
                            long myBlockTime = System.currentTimeMillis() - watchdog.lastBlockTime;
                            if (myBlockTime >= watchdog.checkIntervalMs) {
                                Log.d("evdato", "end dump trace time...");
                                watchdog.lastPingTime = System.currentTimeMillis();
                                watchdog.blocked = true;
                                NativeHandler.instance.dumpTrace();
                                break;
                            }

                            List<ActivityManager.ProcessErrorStateInfo> processErrorList = null;
                            try {
                                // An exception here is logged and handled like a null list, so the
                                // pass just sleeps and retries.
                                processErrorList = watchdog.activityManager.getProcessesInErrorState();
                            } catch (Exception e) {
                                Log.e("evdato", "getProcessesInErrorState has exception: ", e);
                            }
                            if (null == processErrorList) {
                                Log.e("evdato", "processErrorList is null !!!! poll = " + watchdog.sampleCount + ", i = " + i);
                            } else {
                                Log.e("evdato", "processErrorList is NOT null !!!!, i = " + i);
                                boolean anr = false;
                                for (Iterator<ActivityManager.ProcessErrorStateInfo> iterator = processErrorList.iterator(); iterator.hasNext(); ) {
                                    ActivityManager.ProcessErrorStateInfo errorStateInfo = iterator.next();
                                    // Only an entry for this pid in the NOT_RESPONDING condition
                                    // counts; other processes and other error conditions are
                                    // skipped.
                                    if (errorStateInfo.pid == myPid && errorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                                        watchdog.lastPingTime = System.currentTimeMillis();
                                        watchdog.blocked = true;
                                        NativeHandler.instance.dumpTrace();
                                        anr = true;
                                        Log.e("evdato", "errorStateInfo.pid = " + errorStateInfo.pid + ", my pid = " + myPid + ", errorStateInfo.condition = " + errorStateInfo.condition);
                                        break;
                                    }
                                }
                                // Leaves the outer polling loop as well, so only one dump happens
                                // per tick.
                                if (anr) {
                                    break;
                                }
                            }

                            try {
                                // An interrupted sleep is swallowed and polling continues with the
                                // next pass.
                                Thread.sleep(500L);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        if (watchdog.running) {
            watchdog.resetState();
        }
        // After a dump, blocked is true, so the state is reset here, the same way as a tick that
        // saw running set.
        if (watchdog.blocked) {
            watchdog.resetState();
        }

        // run again after 1 second
        watchdog.workerHandler.removeCallbacks(watchdog.reporter);
        // Removing pending callbacks first keeps repeated ticks from stacking extra copies of
        // reporter on the handler.
        watchdog.workerHandler.postDelayed(watchdog.reporter, 1000L);
    }

}

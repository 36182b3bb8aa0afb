package com.obrevo.utils;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;

import unnamed.WLCGGameAdapter;

/**
 * A named game task. While the game is paused (in the background) it is kept in the adapter's
 * pendingTasks under its name, and runs when the game resumes; otherwise it runs at once.
 */
public abstract class WLCGTaskRunnable implements Runnable {
    public final String name;

    public WLCGTaskRunnable(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        WLCGGameAdapter adapter = WLCGStartService.getInstance().gameAdapter;
        if (adapter != null && adapter.isPaused) {
            WLLog.d(WLCGGameAdapter.TAG, "postpone task " + name);
            adapter.pendingTasks.put(name, this);
            return;
        }
        runImpl();
    }

    public abstract void runImpl();
}

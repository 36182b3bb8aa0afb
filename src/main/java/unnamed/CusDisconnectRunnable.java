package unnamed;

import com.obrevo.utils.log.WLLog;

/**
 * Posted by NetworkChangeHandler 3 s after the network left mobile data: the game session is
 * disconnected (reported like any other disconnect), and the adapter may schedule the next one.
 */
public final class CusDisconnectRunnable implements Runnable {
    public final WLCGGameAdapter adapter;

    public CusDisconnectRunnable(WLCGGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // A game exited in the meantime has nothing left to disconnect.
        if (adapter.isReleased) {
            return;
        }
        WLLog.d(WLCGGameAdapter.TAG, "cusDisconnect run");
        GameConfigManager2.getInstance().gameActivity.releaseGame();
        adapter.isCusDisconnect = false;
        adapter.disconnectCompleted = true;
    }
}

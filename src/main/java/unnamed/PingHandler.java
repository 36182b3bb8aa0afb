/*
 * Handler that runs normal dispatch and then handles message 8736 by having the owner report its
 * counts and re-posting the same message through the owner's handler. A single send therefore
 * starts a report that repeats every 20 seconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PingHandler extends Handler {
    public final StatsReporter owner;

    public PingHandler(StatsReporter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
        if (message.what == 8736) {
            owner.reportCounts();
            //20秒后再次发送该消息
            owner.handler.sendEmptyMessageDelayed(8736, 20000);
        }

    }
}

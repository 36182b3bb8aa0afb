/*
 * Runnable that, when run, reports error code 6017 with the localized all-nodes-ping-failed
 * message to the session's result listener.
 */
package unnamed;

import com.obrevo.utils.WLCGResUtils;
import com.obrevo.wlcgsdk.R;

public final class PingFailedNotifier implements Runnable {
    public final MeasureNetImpl session;

    public PingFailedNotifier(MeasureNetImpl session) {
        this.session = session;
    }

    @Override
    public final void run() {
        this.session.resultListener.error(6017, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_speed_all_nodes_ping_failed));
    }
}

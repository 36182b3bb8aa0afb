package unnamed;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkTypeUpdateListener;

/**
 * The game adapter's network listener: logs each network type change it is told of.
 */
public final class NetworkStateListener implements NetworkTypeUpdateListener {

    public final WLCGGameAdapter adapter;

    public NetworkStateListener(WLCGGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onUpdate(NetworkTypeEnum networkTypeEnum, String reason) {
        WLLog.d(WLCGGameAdapter.TAG, "network " + adapter.networkType + " -> " + networkTypeEnum + " (" + reason + ")");
    }
}

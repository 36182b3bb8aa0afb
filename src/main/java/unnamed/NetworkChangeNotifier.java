package unnamed;

import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkChangeCallback;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.network.NetworkTypeUpdateListener;

import java.util.ArrayList;

/**
 * Keeps NetworkFactory's current type up to date and tells every registered callback the old and
 * the new type.
 */
public final class NetworkChangeNotifier implements NetworkTypeUpdateListener {

    public final NetworkFactory factory;

    public NetworkChangeNotifier(NetworkFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void onUpdate(NetworkTypeEnum networkTypeEnum, String reason) {
        NetworkTypeEnum oldType = factory.mActivityNetworkType;
        factory.mActivityNetworkType = networkTypeEnum;
        WLLog.d(NetworkFactory.TAG, "network change " + oldType + " -> " + networkTypeEnum + " reason:" + reason);
        for (NetworkChangeCallback callback : new ArrayList<>(factory.mNetworkChangeCallbackList)) {
            callback.networkChange(oldType, networkTypeEnum);
        }
    }
}

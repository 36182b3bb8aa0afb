/*
 * Reacts to network type changes. A connected type schedules NetStateChangeTask after 3 seconds
 * and records the new type name. A lost connection marks the network unavailable. Leaving mobile
 * data starts a delayed manual disconnect of a started game session. Any real change of type
 * clears the cached error log.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.entities.NetworkTypeEnum;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkChangeCallback;
import com.obrevo.utils.prototol.WLCGProtocolService;

public final class NetworkChangeHandler implements NetworkChangeCallback {

    @Override
    public final void networkChange(NetworkTypeEnum oldType, NetworkTypeEnum newType) {
        switch (newType) {
            case CONNECTED:
            case MOBILE:
            case ETHERNET:
            case WIFI:
                WLCGStartService startService = WLCGStartService.getInstance();
                startService.mainHandler.postDelayed(new NetStateChangeTask(startService), 3000L);
                IspState state = WLCGProtocolService.getService(IspState.class);
                if (state != null) {
                    state.updateNetworkType(newType.name());
                }
                break;
            case NOT_CONNECTED:
                IspState ispState = WLCGProtocolService.getService(IspState.class);
                if (ispState != null) {
                    // Only the flag is cleared here; the stored network type keeps its last value.
                    ispState.networkAvailable = false;
                }
                break;
            default:
        }
        // Runs whether or not the new type is connected, so both mobile to wifi and mobile to
        // disconnected reach it.
        if (oldType == NetworkTypeEnum.MOBILE && newType != NetworkTypeEnum.MOBILE) {
            WLLog.d(WLCGStartService.logTag, "之前是移动网络，现在不是移动网络了，需要cusDisconnect()");
            WLCGGameAdapter wlcgGameAdapter = WLCGStartService.getInstance().gameAdapter;
            if (wlcgGameAdapter != null) {
                // isCusDisconnect is set before posting, so a second change while the disconnect
                // is pending only logs and does not post the runnable again.
                if (wlcgGameAdapter.started && !wlcgGameAdapter.isCusDisconnect) {
                    WLLog.e(WLCGGameAdapter.TAG, "cu_android -->>执行手动结束操作");
                    wlcgGameAdapter.isCusDisconnect = true;
                    wlcgGameAdapter.disconnectCompleted = false;
                    wlcgGameAdapter.handler.postDelayed(wlcgGameAdapter.cusDisconnectRunnable, 3000L);
                } else {
                    WLLog.d(WLCGGameAdapter.TAG, "cusDisconnect,mIsStart: " + wlcgGameAdapter.started + " mIscusDis:" + wlcgGameAdapter.isCusDisconnect);
                }
            } else {
                WLLog.w(WLCGStartService.logTag, "cusDisconnect: gameAdapter is null");
            }
        }
        // Callbacks that report the same type keep the cache.
        if (oldType != newType) {
            ErrorLogStore.CACHE.clear();
        }
    }
}

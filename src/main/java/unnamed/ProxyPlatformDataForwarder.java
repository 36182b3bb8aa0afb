/*
 * Forwards each of the four game-data calls unchanged to every service in
 * WLCGProtocolService.getProxyGamePlatformDataServices(), skipping itself. The list is requested
 * on each call rather than held here. Services are called in list order on the caller's thread,
 * and an exception from one stops delivery to the rest.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameDataChannelProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.List;

/**
 * 代理服务，负责转发所有游戏平台数据到接口的实现类
 */
public final class ProxyPlatformDataForwarder implements GameDataChannelProtocol {

    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ProxyPlatformData");

    @Override
    public final void onGameData(byte[] data, boolean priority) {
        WLLog.d(LOG_TAG, "onGameData----");
        List<GameDataChannelProtocol> proxyGamePlatformData = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol dataChannel : proxyGamePlatformData) {
            // The reference check keeps this forwarder from calling itself if it is registered in
            // the list.
            if (dataChannel != this) {
                dataChannel.onGameData(data, priority);
            }
        }
    }

    @Override
    public final void onGameDataWithKey(String key, byte[] data, boolean priority) {
        // Only the key is logged, never the payload.
        WLLog.d(LOG_TAG, "onGameData----key=" + key);
        List<GameDataChannelProtocol> proxyGamePlatformData = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol dataChannel : proxyGamePlatformData) {
            if (dataChannel != this) {
                dataChannel.onGameDataWithKey(key, data, priority);
            }
        }
    }

    @Override
    public final void sendDataToGame(byte[] data, int length, boolean priority) {
        // length is logged and passed on as given; it is not checked against data.length here.
        WLLog.d(LOG_TAG, "sendDataToGame length=" + length);
        List<GameDataChannelProtocol> proxyGamePlatformData = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol dataChannel : proxyGamePlatformData) {
            if (dataChannel != this) {
                dataChannel.sendDataToGame(data, length, priority);
            }
        }
    }

    @Override
    public final void sendDataToGameWithKey(String key, byte[] data, int length, boolean priority) {
        WLLog.d(LOG_TAG, "sendDataToGameWithKey key=" + key + " length=" + length);
        List<GameDataChannelProtocol> proxyGamePlatformData = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol dataChannel : proxyGamePlatformData) {
            if (dataChannel != this) {
                dataChannel.sendDataToGameWithKey(key, data, length, priority);
            }
        }
    }
}

/*
 * Relays each game-data channel call to every GameDataChannelProtocol returned by
 * WLCGProtocolService.getProxyGamePlatformDataServices, in list order, passing the arguments on
 * unchanged. All four methods follow the same loop and skip this proxy itself, so a proxy that
 * appears in the list does not call itself again and recurse without end. Callers therefore reach
 * all registered data listeners, such as the statistics counter, through this one object.
 */
package com.obrevo.protocol.impl;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameDataChannelProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.List;

public class ProxyGameDataChannelImpl implements GameDataChannelProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ProxyPlatformData");

    public ProxyGameDataChannelImpl() {
    }

    @Override
    public void onGameData(byte[] data, boolean isAllKey) {
        WLLog.d(TAG, "onGameData----");
        // The list is fetched again on every call, so services registered since the last call are
        // included.
        List<GameDataChannelProtocol> list = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol gameData : list) {
            // The reference check skips only this instance; every other entry receives the call,
            // including other proxy instances.
            if (gameData != this) {
                gameData.onGameData(data, isAllKey);
            }
        }
    }

    @Override
    public void onGameDataWithKey(String key, byte[] data, boolean isAllKey) {
        WLLog.d(TAG, "onGameData----key=" + key);
        List<GameDataChannelProtocol> list = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol gameData : list) {
            if (gameData != this) {
                gameData.onGameDataWithKey(key, data, isAllKey);
            }
        }
    }

    @Override
    public void sendDataToGame(byte[] data, int length, boolean isAllKey) {
        WLLog.d(TAG, "sendDataToGame length=" + length);
        List<GameDataChannelProtocol> list = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol gameData : list) {
            if (gameData != this) {
                gameData.sendDataToGame(data, length, isAllKey);
            }
        }
    }

    @Override
    public void sendDataToGameWithKey(String key, byte[] data, int length, boolean isAllKey) {
        WLLog.d(TAG, "sendDataToGameWithKey key=" + key + " length=" + length);
        List<GameDataChannelProtocol> list = WLCGProtocolService.getProxyGamePlatformDataServices();
        for (GameDataChannelProtocol gameData : list) {
            if (gameData != this) {
                gameData.sendDataToGameWithKey(key, data, length, isAllKey);
            }
        }
    }
}

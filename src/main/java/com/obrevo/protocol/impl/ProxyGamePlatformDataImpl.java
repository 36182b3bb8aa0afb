/*
 * Forwards each game data and game lifecycle callback to every GameDataListener registered in
 * ProtocolManager except itself. onGameExit also resets each registered ResetDataProtocol and then
 * exits through a GameExitController if one is registered. onGameStart resets through a
 * GameDataResetter if one exists. In both methods, the listeners are notified before any reset
 * runs.
 */
package com.obrevo.protocol.impl;

import com.obrevo.entities.PlatFormEnum;
import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

import unnamed.GameDataListener;
import unnamed.GameDataResetter;
import unnamed.GameExitController;
import unnamed.ProtocolManager;

public class ProxyGamePlatformDataImpl implements GameDataListener {
    public static final String TAG = TAGUtils.buildLogTAG("ProxyPlatformDataImpl");

    @Override
    public void onGameData(byte[] data) {
        WLLog.d(TAG, "onGameData----");
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            // Skipping this instance stops it from calling itself again when it is among the
            // registered listeners.
            if (listener != this){
                listener.onGameData(data);
            }
        }
    }

    @Override
    public void onGameDataWithKey(String key, byte[] data) {
        WLLog.d(TAG, "onGameData----key=" + key);
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            if (listener != this){
                listener.onGameDataWithKey(key,data);
            }
        }
    }

    @Override
    public void onGameExit() {
        WLLog.d(TAG, "onGameExit");
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            if (listener != this){
                listener.onGameExit();
            }
        }

        // Resets run only after every other listener has been told of the exit.
        for (ResetDataProtocol protocol : ProtocolManager.getResetDataProtocols()) {
            protocol.resetData();
        }

        // Exiting is the last step, after the listeners and resets; nothing happens here if no
        // GameExitController is registered.
        GameExitController gameExitController = ProtocolManager.getProtocol(GameExitController.class);
        if (gameExitController != null){
            gameExitController.exitGame();
        }
    }

    @Override
    public void onGameStart(PlatFormEnum platFormEnum) {
        WLLog.d(TAG, "setGameStart,platform=" + platFormEnum.toString());
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            if (listener != this){
                listener.onGameStart(platFormEnum);
            }
        }
        // The listeners are told of the start before the resetter runs, and the reset is skipped
        // when no GameDataResetter is registered.
        GameDataResetter gameDataResetter = ProtocolManager.getProtocol(GameDataResetter.class);
        if (gameDataResetter != null){
            gameDataResetter.resetData();
        }
    }

    @Override
    public void onStartGameScreen() {
        WLLog.d(TAG, "onStartGameScreen");
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            if (listener != this){
                listener.onStartGameScreen();
            }
        }
    }

    @Override
    public void sendDataToGame(byte[] data, int len) {
        WLLog.d(TAG, "sendDataToGame length=" + len);
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            if (listener != this){
                listener.sendDataToGame(data,len);
            }
        }
    }

    @Override
    public void sendDataToGameWithKey(String key, byte[] data, int len) {
        WLLog.d(TAG, "sendDataToGameWithKey key=" + key + " length=" + len);
        // Forwards the key, buffer and length unchanged; each listener receives the same array
        // instance.
        for (GameDataListener listener : ProtocolManager.getGameDataListeners()) {
            if (listener != this){
                listener.sendDataToGameWithKey(key,data,len);
            }
        }
    }
}

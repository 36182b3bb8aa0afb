package com.obrevo.utils.prototol;

/**
 * The data channel between the game and the platform: data from the game and data sent to it.
 */
public interface GameDataChannelProtocol {
    void onGameData(byte[] data, boolean isAllKey);

    void onGameDataWithKey(String key, byte[] data, boolean isAllKey);

    void sendDataToGame(byte[] data, int length, boolean isAllKey);

    void sendDataToGameWithKey(String key, byte[] data, int length, boolean isAllKey);
}

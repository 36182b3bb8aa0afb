package com.eldanex.bridge.listener;

/**
 * Callbacks of a game stream from the SDK to the app: start info and errors, first screen, game
 * data, server messages, statistics, cursor and pad vibration.
 */
public interface WLCGListener {
    void startGameInfo(int code, String info);

    void startGameError(int errorCode, String businessCode, String errorInfo);

    void startGameScreen();

    void showConfigView();

    void videoCodecError(String errMsg);

    void onGameData(byte[] data);

    void onGameDataWithKey(String key, byte[] data);

    void onServerMessage(String[] messages);

    void showGameStatisticsData(String statisticData);

    void OnGamePadVibration(int userIndex, int leftMotor, int rightMotor);

    void onCursorPos(int x, int y);

    void onCursorData(String data);
}

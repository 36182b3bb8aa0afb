package com.obrevo.utils.prototol;

/**
 * Connection and first-screen events of a game session.
 */
public interface GameStateProtocol {
    void onStartGameScreen();

    void connectSuccess(boolean isReconnect);

    void disConnect();
}

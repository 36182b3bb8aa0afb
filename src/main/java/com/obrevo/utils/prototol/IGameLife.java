package com.obrevo.utils.prototol;

/**
 * Game life-cycle events; every registered implementation gets them through GameLifeDispatcher.
 */
public interface IGameLife {
    void onGameStart(GameSchemeEnum schemeEnum);

    void onGamePause();

    void onGameResume();

    void onGameExit(boolean isSchemeChange);
}

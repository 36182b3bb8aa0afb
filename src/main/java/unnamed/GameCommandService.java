package unnamed;

import com.obrevo.utils.prototol.GameSchemeEnum;

/**
 * Answers the game server's device-status commands (GsDeviceStatusHandler), registered under this key; callers cast it.
 * It follows the activity's and the game's life.
 */
public interface GameCommandService {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onGameStart(GameSchemeEnum schemeType);

    void onGameResume();

    void onGamePause();

    void onGameExit(boolean isSwitch);
}

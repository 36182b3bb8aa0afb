package unnamed;

import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

/**
 * Follows the game's life (DisplayCutoutReporter, TouchEventDispatcher); the connection-state calls
 * are optional.
 */
public interface GameStateListener extends IGameLife, GameStateProtocol {
    @Override
    default void onStartGameScreen() {
    }

    @Override
    default void connectSuccess(boolean isReconnect) {
    }

    @Override
    default void disConnect() {
    }
}

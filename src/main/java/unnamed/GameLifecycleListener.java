package unnamed;

import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

/**
 * A part of the session that follows the game's life; the connection-state calls are optional.
 */
public interface GameLifecycleListener extends IGameLife, GameStateProtocol {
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

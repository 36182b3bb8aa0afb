package unnamed;

import com.obrevo.utils.prototol.GameActivityLifeCycleProtocol;
import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

/**
 * Follows the game's life, its connection and the game activity's life (GameCameraImpl).
 */
public interface GameLifeListener3 extends IGameLife, GameStateProtocol, GameActivityLifeCycleProtocol {
}

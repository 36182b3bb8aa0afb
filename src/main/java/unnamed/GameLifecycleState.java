/*
 * Combines the game-state protocol and game-life callbacks into one type.
 */
package unnamed;

import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

public interface GameLifecycleState extends GameStateProtocol, IGameLife {

}

package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * Handles the game server's notify events and follows the game's life (NotifyEventHandler).
 */
public interface GameEventListener extends IGameLife {
}

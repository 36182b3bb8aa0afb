package unnamed;

import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

/**
 * Keeps what was typed into the cloud IME so it can be sent again after a reconnect: it follows
 * the game's life and connection state.
 */
public interface ImeResendProtocol extends IGameLife, GameStateProtocol {
}

/*
 * Names the game state protocol under a local interface without adding any methods.
 */
package unnamed;

import com.obrevo.utils.prototol.GameStateProtocol;

public interface GameStateListener2 extends GameStateProtocol {
}

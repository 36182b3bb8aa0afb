/*
 * Joins the data channel, lifecycle and game state protocols into one interface with no members of
 * its own.
 */
package unnamed;

import com.obrevo.utils.prototol.GameDataChannelProtocol;
import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.IGameLife;

public interface GameProtocol extends GameDataChannelProtocol, IGameLife, GameStateProtocol {

}

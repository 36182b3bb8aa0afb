/*
 * Marker interface that extends IGameLife and adds no members of its own.
 */
package unnamed;

import com.obrevo.utils.prototol.IGameLife;

public interface GameLifeCallback2 extends IGameLife {

}

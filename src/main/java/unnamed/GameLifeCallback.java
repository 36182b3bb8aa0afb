/*
 * Interface that adds no members of its own to IGameLife.
 */
package unnamed;

import com.obrevo.utils.prototol.IGameLife;

public interface 
GameLifeCallback 
extends IGameLife {

}

/*
 * Adds no members to IGameLife and only gives it a second name.
 */
package unnamed;

import com.obrevo.utils.prototol.IGameLife;

public interface GameLifeListener2 extends IGameLife {

}

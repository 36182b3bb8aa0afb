/*
 * Sub-interface of IGameLife that declares no methods of its own.
 */
package unnamed;

import com.obrevo.utils.prototol.IGameLife;

public interface GameLifeHandler extends IGameLife {
}

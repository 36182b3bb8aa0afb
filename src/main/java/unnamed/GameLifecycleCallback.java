/*
 * Adds nothing to IGameLife; implementers get its contract unchanged.
 */
package unnamed;

import com.obrevo.utils.prototol.IGameLife;

public interface GameLifecycleCallback extends IGameLife {

}

/*
 * Another empty IGameLife extension: a distinct type with the same contract.
 */
package unnamed;

import com.obrevo.utils.prototol.IGameLife;

public interface GameStateCallback extends IGameLife {
}

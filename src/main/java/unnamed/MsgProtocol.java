package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * Checks the render frame rate while the game runs (RenderFpsQualityChecker).
 */
public interface MsgProtocol extends IGameLife {
}

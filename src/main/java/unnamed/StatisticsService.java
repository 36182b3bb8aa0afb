package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * Collects the game's statistics and follows the game's life (GameInfoReporter2).
 */
public interface StatisticsService extends IGameLife {
}

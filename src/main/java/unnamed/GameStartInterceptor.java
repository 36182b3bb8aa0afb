package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * Sees the game's info codes before the app does; true consumes the code.
 */
public interface GameStartInterceptor extends IGameLife {
    boolean intercept(int dotCode, String dotStr);
}

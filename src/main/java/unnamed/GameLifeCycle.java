package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * 游戏生命周期
 */
public interface GameLifeCycle extends IGameLife {

}

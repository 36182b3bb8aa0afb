package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * 游戏生命周期监听
 */
public interface GameLifeListener extends IGameLife {

}

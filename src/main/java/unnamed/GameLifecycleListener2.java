package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * 游戏状态生命周期监听器
 */
public interface GameLifecycleListener2 extends IGameLife {
}

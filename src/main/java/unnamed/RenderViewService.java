package unnamed;

import com.obrevo.utils.prototol.IGameLife;

/**
 * Counts render reloads of the session (ReloadRenderService), registered under this key; callers cast it.
 */
public interface RenderViewService extends IGameLife {
}

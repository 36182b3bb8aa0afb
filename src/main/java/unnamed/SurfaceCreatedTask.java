/*
 * A Runnable that hands a newly created Surface to the presenter's renderer, but only while the
 * presenter is resumed. When a renderer is present, the container is marked created (state 1, not
 * destroyed), a GameContainerCreated event is reported, and the surface is passed to
 * onGameContainerChanged.
 */
package unnamed;

import android.view.Surface;

import com.obrevo.utils.log.WLLog;

public final class SurfaceCreatedTask implements Runnable {
    public final GameSurfacePresenter owner;
    public final Surface surface;

    public SurfaceCreatedTask(GameSurfacePresenter gameSurfacePresenter, Surface surface) {
        this.owner = gameSurfacePresenter;
        this.surface = surface;
    }

    @Override
    public final void run() {
        // When the presenter is not resumed, the surface is only logged and is not kept, so this
        // task never delivers it later.
        if (!this.owner.resumed) {
            WLLog.d(this.owner.logTag, "current is not onResume");
            return;
        }
        ContainerEventListener containerEventListener = this.owner.renderer;
        if (containerEventListener != null) {
            // The cast assumes the renderer is a VideoGameController. Any other
            // ContainerEventListener would throw a ClassCastException here.
            VideoGameController videoGameController = (VideoGameController) containerEventListener;
            WLLog.w(videoGameController.logTag, "ZennoRioContainer Created");
            videoGameController.playStats.getDynamicParams().gameContainerState = 1;
            videoGameController.containerDestroyed = false;
            videoGameController.reportGameEvent("gameContainerStatus", "GameContainerCreated", null, null);
            ((VideoGameController) this.owner.renderer).onGameContainerChanged(this.surface);
        }
    }
}

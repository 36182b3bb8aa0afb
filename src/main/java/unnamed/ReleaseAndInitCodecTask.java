package unnamed;

/**
 * Rebuilds the controller's codec: releases it, configures it again for the current codec type
 * and play params, starts it on the render surface (unless the container was destroyed meanwhile)
 * and asks for an I-frame. codecResetting is cleared at the end in every case.
 */
public final class ReleaseAndInitCodecTask implements Runnable {
    public final VideoGameController controller;

    public ReleaseAndInitCodecTask(VideoGameController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        VideoGameController controller = this.controller;
        try {
            controller.playStats.releaseCodec();
            controller.playStats.configure(controller.codecType, controller.playParams, controller.gameBridge);
            if (controller.renderSurface != null && !controller.containerDestroyed) {
                controller.playStats.startCodec(controller.renderSurface);
                controller.requestIFrame(4);
            }
        } finally {
            controller.codecResetting.set(false);
        }
    }
}

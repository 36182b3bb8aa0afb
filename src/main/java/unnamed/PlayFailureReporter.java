/*
 * Reports a failed playback start: the host's play listener is told play ended unsuccessfully,
 * then the session is notified with a prefixed message.
 */
package unnamed;

public final class PlayFailureReporter {
    public final SurfaceCallback player;

    public PlayFailureReporter(SurfaceCallback player) {
        this.player = player;
    }

    public final void reportPlayFailure(String errorMessage) {
        player.player.session.host.playListener.onPlayEnd(false, errorMessage);
        player.player.session.notifyFailure("start play failed:" + errorMessage);
    }
}

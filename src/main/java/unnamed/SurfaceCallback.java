/*
 * Ties a player's decoder to a SurfaceView's surface lifetime. When the surface is created it
 * reports play start, then configures the decoder with the stored input stream, the video's MIME
 * type, the new Surface, a failure reporter and a fresh frame queue, and starts it. When the
 * surface is destroyed it releases the decoder and unregisters itself from the holder; size and
 * format changes are ignored.
 */
package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obrevo.check_playperformance.entity.RemoteVideoInfo;

import java.io.FileInputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class
 SurfaceCallback 
 implements SurfaceHolder.Callback {
    public final DownloadErrorCallback callback;
    public final FileInputStream inputStream;
    public final RemoteVideoInfo videoInfo;
    public final SurfaceView surfaceView;

    public SurfaceCallback(DownloadErrorCallback callback, FileInputStream inputStream, RemoteVideoInfo videoInfo, SurfaceView surfaceView) {
        this.callback = callback;
        this.inputStream = inputStream;
        this.videoInfo = videoInfo;
        this.surfaceView = surfaceView;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder holder) {
        // The listener hears of play start before the decoder is configured or started.
        this.callback.player.session.listener.onPlayStart();
        this.callback.player.decoder.inputStream = this.inputStream;
        this.callback.player.decoder.mimeType = this.videoInfo.getMimeType();
        this.callback.player.decoder.surface = holder.getSurface();
        this.callback.player.decoder.errorCallback = new PlayFailureReporter(this);
        this.callback.player.decoder.frameQueue = new ConcurrentLinkedQueue();
        // Started only after every decoder field above is set.
        this.callback.player.decoder.start();
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder holder) {
        VideoDecoder decoder = this.callback.player.decoder;
        if (decoder != null) {
            decoder.release();
        }
        try {
            // A failure to unregister is printed and does not stop teardown.
            holder.removeCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
